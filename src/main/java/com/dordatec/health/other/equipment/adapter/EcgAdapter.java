/*
 * Splits a recorded ECG file into fixed-width horizontal pages, one RecyclerView item per page,
 * and draws each page with a HistoryCurveView. getPoints reads a page's 16-bit samples from
 * filePath + ".data", runs each through CppLinker's low-pass filter and scales them into points.
 * Call setItemLength before setPointSize, because setPointSize divides by pointLenght and a zero
 * divisor throws. Set the file path before the first bind.
 */
package com.dordatec.health.other.equipment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.selrivex.ircecglib.ecg.bean.ECGPoint;
import com.selrivex.ircecglib.ecg.view.DensityUtils;
import com.selrivex.ircecglib.ecg.view.HistoryCurveView;

import irc.com.cn.algorithm.CppLinker;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class EcgAdapter extends RecyclerView.Adapter {
	private int count = 0;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Samples in one full page, derived from itemLength and ratio.
	 */
	private int pointLenght = 0;
	/**
	 * Samples in the final page. It equals pointLenght when the total divides evenly.
	 */
	private int lastItemLenght = 0;
	private String filePath;
	private int itemLength = 0;
	private int pointSize = 0;
	private float ratio = 1f;

	public EcgAdapter(Context context,float ratio) {
		this.context = context;
		this.ratio = ratio;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * With 2500 samples and 1000 per page, the result is count 3 and a last page of 500 samples.
	 * With 2000 samples it is count 2 and a last page of 1000. Zero samples give count 0.
	 */
	public void setPointSize(int pointSize) {
		this.pointSize = pointSize;
		lastItemLenght = pointSize%pointLenght;
		count = pointSize/pointLenght;
		if (lastItemLenght!=0){
			count++;
		} else {
			lastItemLenght = pointLenght;
		}
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * With itemLength 1000 and ratio 2, each page holds 500 samples. The (int) cast truncates any
	 * fraction.
	 */
	public void setItemLength(int itemLength) {
		this.itemLength = itemLength;
		pointLenght = (int) (itemLength/ratio);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_ecg, null);
		EcgHolder holder = new EcgHolder(view);
		// The cast requires the curve view's parent in item_ecg to be a LinearLayout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ecg.getLayoutParams();
		params.width = (int) (pointLenght*ratio);
		holder.ecg.setLayoutParams(params);
		return holder;
	}

	@SuppressLint("NewApi")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		EcgHolder ecg = (EcgHolder) holder;
		ecg.ecg.setRation(ratio);
		// Widths are reset on every bind because holders are recycled: only the last page is
		// narrower.
		if (position == count-1){
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ecg.ecg.getLayoutParams();
			params.width = (int) (lastItemLenght *ratio);
			ecg.ecg.setLayoutParams(params);
		} else {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ecg.ecg.getLayoutParams();
			params.width = (int) (pointLenght*ratio);
			ecg.ecg.setLayoutParams(params);
		}
		List<ECGPoint> points = getPoints(position);
		ecg.ecg.fireDrawingWithPoints(points, points.size());
		ecg.ecg.invalidate();
	}

	@Override
	public int getItemCount() {
		return count;
	}


	/**
	 * Returns the points for one page. Middle pages read 30 samples before the page start: the
	 * seek goes back 60 bytes and 60 extra samples are read. The loop then drops the first and
	 * last 30, so drawing starts at the page's first sample. For example, position 2 with 500
	 * samples per page seeks to sample 970, reads 561 samples and keeps indices 30 to 530, which
	 * are file samples 1000 to 1500.
	 */
	public List<ECGPoint> getPoints(int position) {
		int lenght = pointLenght;
		int delay = 60;
		if (position == count-1){
			lenght = lastItemLenght;
			delay = 0;
		} else if (position == 0){
			// Page 0 and middle pages take one extra sample, the first of the next page. The
			// filter is reset only when page 0 binds. If there is a single page, it takes the
			// last-page branch and skips the reset.
			lenght++;
			delay = 0;
			CppLinker.initFilterFu();
		} else {
			lenght++;
			delay = 60;
		}

		int[] tempda = new int[lenght + delay];
		try {
			RandomAccessFile randomFile = new RandomAccessFile(filePath+".data", "r");
			randomFile.seek(position * pointLenght * 2-delay);
			byte[] datas = new byte[(lenght + delay)*2];
			randomFile.read(datas);
			randomFile.close();
			// If the file is missing or unreadable, tempda stays zero-filled at full length and
			// the page draws flat. A short read near end of file leaves its unread bytes as zero.
			tempda = getProcessedData(datas);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		List<ECGPoint> data = new ArrayList<>();
		int[] filteredData = new int[tempda.length];
		for (int i = 0; i < tempda.length; i++) {
			// Every read sample is filtered in file order, including the margin samples dropped
			// below.
			filteredData[i] = CppLinker.filterLp(tempda[i]);
		}
		for (int i = delay/2; i < tempda.length-delay/2; i++) {
			ECGPoint p = new ECGPoint();
			// pointX keeps the array index, so middle pages start at x = 30 and not 0.
			p.pointX = i;
			// A filtered value of 1000 maps to the pixel height of 31 dp.
			p.pointY = (float) (filteredData[i] / 1000.0)
					* DensityUtils.dp2px(context, 31f);

			data.add(p);
		}

		return data;
	}

	/**
	 * Decodes little-endian signed 16-bit samples. Only the high byte keeps its sign. Bytes 0x34,
	 * 0x12 give 4660 and bytes 0x00, 0xFF give -256.
	 */
	public int[] getProcessedData(byte[] bs) {
		int[] da = new int[bs.length / 2];
		for (int i = 0; i < bs.length / 2; i++) {
			da[i] = ((bs[i * 2 + 1] << 8) | ((bs[i * 2]) & 0xFF));
			if (da[i] == 32765)
				da[i] = 0;
		}
		return da;
	}

	private class EcgHolder extends RecyclerView.ViewHolder {
		private HistoryCurveView ecg;
		public EcgHolder(View itemView) {
			super(itemView);
			ecg = itemView.findViewById(R.id.ecg_history);
		}
	}
}
