/*
 * Runtime exception with no message or cause, told apart only by its type.
 */
package zyx.unico.sdk.basic.exceptions

class ServiceCode0ButDataNullException: RuntimeException()
