/*
 * Fixed pool of ECGPoint objects used as a sliding window of recent Y values, with the newest at
 * index 0. One add method shifts Y values through the preallocated points and tracks
 * currentPointsCount. The other shifts whole point objects within the list. Both set
 * numberOfTranslationElements, capped at the capacity.
 */
package com.selrivex.ircecglib.ecg.bean;

import java.util.ArrayList;

public class PointContainer {
    //存储康列表长度
    public int maxContainerCapacity;
    //统计平移元素个数
    public Integer numberOfTranslationElements;
    //当前点数量
    public int currentPointsCount;

    //存放点的集合
    public ArrayList<ECGPoint> translationPointContainer;

    public PointContainer(int capacity) {
        this.maxContainerCapacity = capacity; // 容器最大容量
        this.numberOfTranslationElements = 0; // 统计平移元素的个数
        this.currentPointsCount = 0; //当前点个数
        this.translationPointContainer = new ArrayList<ECGPoint>(capacity); // 容器对象初始化
        // Allocates capacity + 1 points; the window itself uses indices 0 to capacity - 1.
        for (int i = 0; i < capacity + 1; ++i) {
            ECGPoint point = new ECGPoint();
            // 所有点先把x,y值都初始化为0
            point.pointX = 0.0f;
            point.pointY = 0.0f;
            this.translationPointContainer.add(point);
        }
    }

    /**
     * Only the counts are reset and old Y values stay; with addPointAsTranslationChangeform, each
     * index is rewritten by the shift before the count reaches it again.
     */
    public void clearData() {
        currentPointsCount = 0;
        numberOfTranslationElements = 0;
    }

    /**
     * 平移方式添加新点：
     * 当currentPointsCount < maxContainerCapacity的时候，点数加一，已有点的Y值依次向后平移一位，
     * 新点的Y值写入index = 0的位置；
     * 当集合填满的时候，点数保持为maxContainerCapacity，Y值依旧向后平移，index = 0的位置刷新为新点的Y值.
     *
     * @param newPoint
     */
    public void addPointAsTranslationChangeform(ECGPoint newPoint) {
        // Example with capacity 3: adding a, b, c gives Y values c, b, a and count 3; adding d
        // then takes the full branch and gives d, c, b with the count still 3.
        if (currentPointsCount < maxContainerCapacity) {

            currentPointsCount++;
            numberOfTranslationElements = currentPointsCount;

            // 变换像素点集合
            for (Integer i = numberOfTranslationElements - 1; i != 0; --i) {
                translationPointContainer.get(i).pointX = i;
                //镜像平移算法  pointY=index=i-1点的pointY
                translationPointContainer.get(i).pointY = translationPointContainer.get(i - 1).pointY;
            }
            // index = 0 的点x为0，y取新点的值
            translationPointContainer.get(0).pointX = 0.0f;
            translationPointContainer.get(0).pointY = newPoint.pointY;
        } else {
            //如果缓冲池已经满了
            for (Integer i = maxContainerCapacity - 1; i != 0; --i) {
                //镜像平移算法  index = i的点Y等于index = i - 1的点Y
                translationPointContainer.get(i).pointY = translationPointContainer.get(i - 1).pointY;
            }
            //原点的x坐标是0，y坐标永远取更新初始值newPoint.pointY
            translationPointContainer.get(0).pointX = 0.0f;
            translationPointContainer.get(0).pointY = newPoint.pointY;

            numberOfTranslationElements = maxContainerCapacity;

        }
    }

    /**
     * 队列式平移：移除末尾的点，把新点插入到首位
     *
     * @param newPoint
     */
    public void addPointAsTranslationChangeform2(ECGPoint newPoint) {

        // Moves whole objects instead of Y values: the caller's newPoint object itself is stored
        // at index 0, and currentPointsCount is not updated here.
        translationPointContainer.remove(maxContainerCapacity - 1);
        translationPointContainer.add(0, newPoint);
        if (numberOfTranslationElements < maxContainerCapacity) {
            numberOfTranslationElements++;
        } else {
            numberOfTranslationElements = maxContainerCapacity;
        }
    }

}
