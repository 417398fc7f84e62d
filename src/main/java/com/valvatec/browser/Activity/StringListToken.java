/*
 * Captures the generic type List<String> for Gson, which erasure would otherwise lose at runtime.
 */
package com.valvatec.browser.Activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken extends TypeToken<List<String>> {
}
