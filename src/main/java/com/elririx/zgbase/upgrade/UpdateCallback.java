/*
 * Reports download progress: start gives the total length, refresh gives the amount downloaded so
 * far, over marks completion, and error passes one of the ERROR_ codes.
 */
package com.elririx.zgbase.upgrade;

/**
 * 下载进度回调
 */
public interface UpdateCallback {

    /**
     * Ignores every event; UpdateManager starts with it as its callback value.
     */
    UpdateCallback DEFAULT = new UpdateCallback() {

        @Override
        public void start(int totalLength) {

        }

        @Override
        public void refresh(int alreadyDown) {

        }

        @Override
        public void over() {

        }

        @Override
        public void error(int errorCode) {

        }


    };

    /**
     * Codes 10 to 13 tell connect, timeout, IO and other failures apart.
     */
    int ERROR_CONNECT = 10;

    int ERROR_OUTTIME = 11;

    int ERROR_IO = 12;
    int ERROR_OTHER = 13;

    void start(int totalLength);

    void refresh(int alreadyDown);

    void over();

    void error(int errorCode);

}
