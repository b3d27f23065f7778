package com.dordatec.health.other.more.adapter;

import android.content.Context;

/**
 * The advice of a health test result, shown like its analysis.
 */
public class ProposalAdapter extends AnalysisAdapter {

    /**
     * Advice entries must carry the same "name" and "content" keys as the analysis entries.
     */
    public ProposalAdapter(Context context) {
        super(context);
    }
}
