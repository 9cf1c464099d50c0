/*
 * Unchecked exception carrying an integer error code and a message. The message also goes to
 * RuntimeException, so getMessage and getErrorMessage agree.
 */
package com.elririx.converter;

/**
 * 接口错误：错误码与错误信息
 */
public class ApiException extends RuntimeException {

    private final int errorCode;

    private final String errorMessage;

    public ApiException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Keeps the original failure as the cause, for example when RxNetErrorConsumer wraps an
     * unknown error.
     */
    public ApiException(int errorCode, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
