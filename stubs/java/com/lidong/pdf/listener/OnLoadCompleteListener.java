// Stand-in for the lidong PDF view library: told when a document has been opened.
// Holds only the member this app implements.
package com.lidong.pdf.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
