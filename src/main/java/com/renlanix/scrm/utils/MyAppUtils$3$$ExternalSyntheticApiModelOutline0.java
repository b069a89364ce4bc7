/*
 * Declares an empty final class with no fields or methods.
 */
package com.renlanix.scrm.utils;

public final class MyAppUtils$3$$ExternalSyntheticApiModelOutline0 {
}
