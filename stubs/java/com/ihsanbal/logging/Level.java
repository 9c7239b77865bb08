// Stand-in for ihsanbal's LoggingInterceptor (com.github.ihsanbal:LoggingInterceptor, not served
// by any registry here): how much of each request and response is logged.
package com.ihsanbal.logging;

public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
