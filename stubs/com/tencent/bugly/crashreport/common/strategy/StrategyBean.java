// Stand-in for Tencent Bugly crash reporting (com.tencent.bugly; crash service, records nothing): strategy bean.
package com.tencent.bugly.crashreport.common.strategy;

public class StrategyBean {
}
