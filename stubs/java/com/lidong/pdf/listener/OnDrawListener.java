// Stand-in for the lidong PDF view library: lets the caller draw over the shown page.
// Holds only the member this app implements.
package com.lidong.pdf.listener;

import android.graphics.Canvas;

public interface OnDrawListener {

    /** Called after the view drew; pageWidth/pageHeight are the page's size on screen. */
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
