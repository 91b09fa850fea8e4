// Stand-in for OpenInstall SDK (com.fm.openinstall, install/wake-up attribution, not served): the error type of result callbacks.
package com.fm.openinstall.model;

public class Error {
}
