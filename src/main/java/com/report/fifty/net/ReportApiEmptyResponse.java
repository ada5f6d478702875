package com.report.fifty.net;

public final class ReportApiEmptyResponse<T> extends ReportApiResponse<T> {
    public ReportApiEmptyResponse() {
        // Mask 15 (binary 1111) nulls all four fields, so isSuccess() is false.
        super(null,null,null,null,15,null);
    }
}
