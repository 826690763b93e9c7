/*
 * An empty class with no fields or methods.
 */
package com.braravex.common.baserx;

public class RxCache {
}
