package com.selrolix.requester;

/**
 * Base of every bean that Requester parses a response body into.
 */
public abstract class ParsedData {
}
