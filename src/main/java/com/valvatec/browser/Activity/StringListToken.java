package com.valvatec.browser.Activity;

import java.util.List;

/**
 * Binds the type argument to List<String> and adds no members.
 */
public final class StringListToken extends ea.a_2<List<String>> {
}
