/*
 * Declares static native methods for ECG filtering, mean filtering, lead-off handling, motion and
 * sleep analysis, all implemented in one C++ library that the class loads when it is initialized.
 */
package irc.com.cn.algorithm;

//连接c++动态库函数
public class CppLinker {

    //加载c++动态库
    static {
        // The name is mapped to a platform file such as libnative-lib.so; if the library cannot be
        // found, UnsatisfiedLinkError aborts class initialization and none of these methods can be
        // called.
        System.loadLibrary("native-lib");
    }

    //心电滤波初始化
    public native static int  initFilterFu();

    //心电滤波
    public native static int  filterFu(int[] inbuf, int[] outbuf, int size);

    //平均滤波初始化
    public native static void initMeanFilter();

    //平均滤波
    public native static short meanFilter(char[] ybuf);

    //导联脱落初始化
    public native static void initLeadOff();

    //导联脱落处理
    public native static int leadOff(float[] xHr, float[] yHr, int size,float[] gauss_para1);

    //低通滤波器
    public native static int filterLp(int value);

    //高通滤波器
    public native static int filterHp(int value);

    //运动处理初始化
    public native static void initMotion();

    //数字滤波
    public native static void motionState(double x_int, char[] y_int, int[] motion_data);

    //运动状态分析
    public native static double motionHr(double[] motion_state, int size);

    //睡眠状态分析
    public native static void sleepAnalysis(int[] heart_rate, int size, int[] REM,int[] Deep,int[] Light,
                                     double motion_degree, int[] sleep_stage);

}
