package app.function

/**
 * @param R 结果类型
 */
interface Function5<P1, P2, P3, P4, P5, R> : Function<R>
