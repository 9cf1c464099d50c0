// Stand-in for the lidong PDF view library: told when another page is shown.
// Holds only the member this app implements.
package com.lidong.pdf.listener;

public interface OnPageChangeListener {

    /** page is 1-based; pageCount is the number of pages in the document. */
    void onPageChanged(int page, int pageCount);
}
