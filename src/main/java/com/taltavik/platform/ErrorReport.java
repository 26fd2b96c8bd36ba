package com.taltavik.platform;

/**
 * One queued error report. Two reports are equal when their titles and exceptions read the same,
 * so a repeated error is queued once.
 */
public class ErrorReport {
    public String title;
    public Exception exception;

    public ErrorReport(String title, Exception exception) {
        this.title = title;
        this.exception = exception;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ErrorReport))
            return false;
        ErrorReport other = (ErrorReport) o;
        return String.valueOf(title).equals(String.valueOf(other.title))
                && String.valueOf(exception).equals(String.valueOf(other.exception));
    }

    @Override
    public int hashCode() {
        return (title + exception).hashCode();
    }
}
