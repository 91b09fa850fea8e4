package app.function

/**
 * 泛型参数7个入参
 *
 */
interface Function7<P1, P2, P3, P4, P5, P6, P7, R> : Function<R>
