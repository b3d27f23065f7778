// Stand-in for the ECG patch vendor's HeartAlgorithm (com.example.heartalgorithm, a native
// library): a small QRS detector. Each raw sample goes through a slope, square and 150 ms
// moving-window stage; a beat is a window peak above a quarter of the learned peak level, at
// least 200 ms after the last beat. The sample rate is not stated by the callers: 250 Hz is
// assumed (SAMPLE_RATE).
package com.example.heartalgorithm;

public class HeartAlgorithm {
    public static final int SAMPLE_RATE = 250;
    private static final int WINDOW = SAMPLE_RATE * 150 / 1000;
    private static final int REFRACTORY = SAMPLE_RATE / 5;
    private static final int LEARN = SAMPLE_RATE * 2;

    private static final long[] window = new long[WINDOW];
    private static final int[] rr = new int[8];
    private static int x1, x2;
    private static long sum, peakLevel, qrsMax;
    private static int n, qrsMaxAt, lastBeat, rrCount;
    private static boolean inQrs;

    /**
     * @param sample   one raw ECG sample
     * @param reset    1 clears the detector (the sample is ignored), 0 feeds the sample
     * @param beatInfo filled on each beat: [0] heart rate (bpm), [1] last RR interval (ms)
     * @return the heart rate (bpm, mean of the last 8 RR intervals) when a beat was found on
     * this sample, else 0
     */
    public static synchronized int heart_rate(int sample, int reset, int[] beatInfo) {
        if (reset == 1) {
            java.util.Arrays.fill(window, 0);
            x1 = x2 = sample;
            sum = peakLevel = qrsMax = 0;
            n = qrsMaxAt = lastBeat = rrCount = 0;
            inQrs = false;
            return 0;
        }
        long slope = sample - x2;
        x2 = x1;
        x1 = sample;
        int slot = n % WINDOW;
        sum += slope * slope - window[slot];
        window[slot] = slope * slope;
        long mwi = sum / WINDOW;
        n++;
        if (n <= LEARN) {
            // Learning: the level starts as the highest window value of the first two seconds.
            peakLevel = Math.max(peakLevel, mwi);
            return 0;
        }
        if (n - lastBeat > 2 * SAMPLE_RATE) {
            // No beat for two seconds: lower the level so a weaker signal is found again.
            peakLevel -= peakLevel / SAMPLE_RATE;
        }
        long threshold = peakLevel / 4;
        if (!inQrs) {
            if (mwi > threshold && mwi > 0 && n - lastBeat > REFRACTORY) {
                inQrs = true;
                qrsMax = mwi;
                qrsMaxAt = n;
            }
            return 0;
        }
        if (mwi > qrsMax) {
            qrsMax = mwi;
            qrsMaxAt = n;
        }
        if (mwi >= threshold) return 0;
        inQrs = false;
        peakLevel = (7 * peakLevel + qrsMax) / 8;
        int interval = lastBeat > 0 ? qrsMaxAt - lastBeat : 0;
        lastBeat = qrsMaxAt;
        // Only intervals of 30..200 bpm count.
        if (interval < SAMPLE_RATE * 60 / 200 || interval > SAMPLE_RATE * 60 / 30) return 0;
        rr[rrCount++ % rr.length] = interval;
        int count = Math.min(rrCount, rr.length);
        long total = 0;
        for (int i = 0; i < count; i++) total += rr[i];
        int bpm = (int) (60L * SAMPLE_RATE * count / total);
        if (beatInfo != null && beatInfo.length > 1) {
            beatInfo[0] = bpm;
            beatInfo[1] = interval * 1000 / SAMPLE_RATE;
        }
        return bpm;
    }
}
