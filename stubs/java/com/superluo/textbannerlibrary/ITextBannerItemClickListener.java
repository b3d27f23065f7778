// Stand-in for TextBannerView's ITextBannerItemClickListener: called with the text and position
// of the tapped line.
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
