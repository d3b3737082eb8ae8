/*
 * Makes NumberTool always format numbers for the Japanese locale, whatever locale the context
 * would supply.
 */
package jp.quadevex.webframe.velocity.tools.generic;

import java.util.Locale;

import org.apache.velocity.tools.generic.NumberTool;

/**
 * NumberToolの日本locale対応Toolです。
 * localeとして常に {@link Locale#JAPAN} を返します。
 *
 */
public class JapaneseNumberTool extends NumberTool {
    public Locale getLocale() {
        return Locale.JAPAN;
    }
}
