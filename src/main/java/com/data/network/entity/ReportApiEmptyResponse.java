package com.data.network.entity;

public final class ReportApiEmptyResponse<T> extends ReportApiResponse<T> {
    public ReportApiEmptyResponse() {
        // All four fields are null, so isSuccess() is false.
        super(null,null,null,null);
    }
}
