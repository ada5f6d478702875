package com.report.fifty.net;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public class ReportApiResponse<T> implements Serializable {
    /**
     * The only mutable field; code, msg and error are fixed at construction.
     */
    private T data;
    private final Integer code;
    private final String msg;
    private final Throwable error;

    public Integer getCode() {
        return this.code;
    }

    public T getData() {
        return this.data;
    }

    public Throwable getError() {
        return this.error;
    }

    public String getMsg() {
        return this.msg;
    }

    public final boolean isSuccess() {
        Integer code = getCode();
        // Only an exact 200 counts as success; a null code counts as failure.
        return code != null && code.intValue() == 200;
    }

    public void setData(T data) {
        this.data = data;
    }

    public ReportApiResponse() {
        // Mask 15 nulls every field.
        this(null,null,null,null,15,null);
    }

    public ReportApiResponse(T data, Integer code, String msg, Throwable error) {
        this.data = data;
        this.code = code;
        this.msg = msg;
        this.error = error;
    }

    // Each set bit in mask replaces the matching argument with its default (null).
    public ReportApiResponse(Object data, Integer code, String msg, Throwable error, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 (binary 0010) nulls only code and keeps the given data, msg and
        // error.
        this((T) ((mask & 1) != 0 ? null : data), (mask & 2) != 0 ? null : code, (mask & 4) != 0 ? null : msg, (mask & 8) != 0 ? null : error);
    }
}
