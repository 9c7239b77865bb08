// Stand-in for ihsanbal's LoggingInterceptor (com.github.ihsanbal:LoggingInterceptor, not served
// by any registry here). It hands the work on to OkHttp's own HttpLoggingInterceptor
// (com.squareup.okhttp3:logging-interceptor), writing each line to android.util.Log with the
// builder's tag and priority.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Settles the builder's level, tag and priority once, in the constructor, into an OkHttp
 * HttpLoggingInterceptor whose lines go to Log.println, and hands every call straight to it; a
 * null level makes build() throw from the enum switch.
 */
public class LoggingInterceptor implements Interceptor {

    private final HttpLoggingInterceptor delegate;

    private LoggingInterceptor(Builder builder) {
        final String tag = builder.tag;
        final int priority = builder.priority;
        delegate = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.println(priority, tag, message);
            }
        });
        delegate.setLevel(toOkHttp(builder.level));
    }

    private static HttpLoggingInterceptor.Level toOkHttp(Level level) {
        switch (level) {
            case BASIC:
                return HttpLoggingInterceptor.Level.BASIC;
            case HEADERS:
                return HttpLoggingInterceptor.Level.HEADERS;
            case BODY:
                return HttpLoggingInterceptor.Level.BODY;
            default:
                return HttpLoggingInterceptor.Level.NONE;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }

    public static class Builder {
        private Level level = Level.BASIC;
        private String tag = "LoggingI";
        private int priority = Log.INFO;

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        /** priority is an android.util.Log priority, e.g. Log.VERBOSE (2). */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
