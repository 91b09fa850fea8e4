package app.function

/**
 * 定义一个接口 Function1，继承自 Function<R>。
 * 类型参数 <P1, R> 分别表示输入参数类型和返回结果类型。
 */
interface Function1<P1, R> : Function<R> {

    /**
     * Declared operator, so an instance can be called directly as f(arg).
     */
    operator fun invoke(arg: P1): R
}
