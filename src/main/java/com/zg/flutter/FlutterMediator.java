/*
 * Declares an empty class with no fields or methods.
 */
package com.zg.flutter;

public class FlutterMediator {
}
