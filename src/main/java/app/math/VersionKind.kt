/*
 * Names the three kinds of version a requirement can refer to.
 */
package app.math

@SinceKotlin("1.2")
enum class VersionKind {
    LANGUAGE_VERSION,

    COMPILER_VERSION,

    API_VERSION
}
