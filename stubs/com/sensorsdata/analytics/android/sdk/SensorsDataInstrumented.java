// Stand-in for SensorsData Analytics SDK (com.sensorsdata.analytics.android; analytics are not to be sent): marker annotation on instrumented methods.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SensorsDataInstrumented {
}
