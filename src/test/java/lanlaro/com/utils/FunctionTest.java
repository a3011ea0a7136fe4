/*
 * Unit tests that give Function's static helpers fixed inputs and compare the exact strings;
 * judge's cases go through judged, which reads the text back from the buffer that judge edits.
 */
package lanlaro.com.utils;

import android.text.SpannableStringBuilder;

import lanlaro.com.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Function's formatting helpers: phone masking, trailing zeros, amount input limits. */
public class FunctionTest extends AppTest {

	private static String judged(String typed, int whole, int decimals) {
		SpannableStringBuilder s = new SpannableStringBuilder(typed);
		Function.judge(s, whole, decimals);
		return s.toString();
	}

	@Test
	public void addXingMasksOnlyTheMiddleOfAPhone() {
		assertEquals("138****5678", Function.addXing("13812345678", 3, 4));
		assertEquals("1*********8", Function.addXing("13812345678", 1, 1));
		assertEquals("138****1234", Function.addXing("13812341234", 3, 4));
		// Only an 11-character all-digit string is masked: 10 or 12 characters, a letter, or null
		// (given back as "null") pass unmasked.
		assertEquals("1381234567", Function.addXing("1381234567", 3, 4));
		assertEquals("138123456789", Function.addXing("138123456789", 3, 4));
		assertEquals("1381234567a", Function.addXing("1381234567a", 3, 4));
		assertEquals("null", Function.addXing(null, 3, 4));
	}

	@Test
	public void cleanZeroDropsOnlyZerosAfterThePoint() {
		assertEquals("12.5", Function.cleanZero("12.500"));
		assertEquals("3", Function.cleanZero("3.00"));
		assertEquals("100", Function.cleanZero("100"));
		assertEquals("0.05", Function.cleanZero("0.0500"));
		assertEquals("0", Function.cleanZero(null));
		assertEquals("0", Function.cleanZero(""));
		assertEquals("0", Function.cleanZero("null"));
	}

	@Test
	public void judgeLimitsWholeAndDecimalDigits() {
		// A bare point gains a leading zero, and a leading zero before another digit is dropped.
		assertEquals("0.", judged(".", 4, 2));
		assertEquals("0", judged("00", 4, 2));
		assertEquals("5", judged("05", 4, 2));
		assertEquals("0.5", judged("0.5", 4, 2));
		assertEquals("1234", judged("12345", 4, 2));
		// A limit of -1 lifts that limit; otherwise extra digits are cut from the end, so "12345"
		// with 4 whole digits gives "1234".
		assertEquals("12345678", judged("12345678", -1, 2));
		assertEquals("12.34", judged("12.345", 4, 2));
		assertEquals("12.34567", judged("12.34567", 4, -1));
	}
}
