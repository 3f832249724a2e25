/*
 * Turns loosely formatted strings into numbers, prices and colours and applies them to TextViews
 * as styled text. The parse methods return 0, false or a caller default for empty or malformed
 * input instead of throwing, and the price formatters feed those results through DecimalFormat
 * patterns and the goods_price string resource. The span helpers colour, enlarge or swap in an
 * image for part of a string, and parseStrToInt16 does the hex parsing behind both formatColor
 * overloads.
 */
package com.support.common.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.support.common.R;

import java.text.DecimalFormat;
import java.util.Locale;

public class StrParseUtil {

	/**
	 * 设置某个TextView的文字，并把追加的部分带上颜色
	 * 
	 * @param textView
	 *            设置文字的TextView
	 * @param initstrResid
	 *            前面不变色文字的资源ID
	 * @param churunit
	 *            追加在后面并变色的文字
	 * @param color
	 *            变色文字的颜色
	 */
	public static void setTextByColor(Context context,TextView textView,int initstrResid,String churunit,int color){
		setTextByColor(context, textView, context.getString(initstrResid), churunit, color);
	}
	public static void setTextByColor(Context context,TextView textView,String initstr,String chuunit,int color) {
		if(chuunit==null){
			chuunit = "";
		}
		// The coloured span starts at the appended part: "Total" plus "5" colours [5, 6); a null
		// or empty suffix yields an empty span and no colour.
		initstr+=chuunit;
		SpannableString sp=new SpannableString(initstr);
		ForegroundColorSpan colorSpan=new ForegroundColorSpan(color); 
		sp.setSpan(colorSpan, initstr.length()-chuunit.length(), sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);  
		textView.setText(sp);
	}
	
	
	public static float parseFloat(String sfloat){
		// TextUtils.isEmpty covers both null and "", so neither reaches Float.parseFloat.
		if(TextUtils.isEmpty(sfloat)){
			return 0;
		}
		try{
			return Float.parseFloat(sfloat);
		}catch(NumberFormatException e){
			return 0;
		}
	}
	public static int parseInt(String sInt,int defInt){
		if(TextUtils.isEmpty(sInt)){
			return defInt;
		}
		// Trimmed, with one leading "+" removed, so " +12 " gives 12 while "12.5" or "abc" falls
		// back to defInt.
		sInt = sInt.trim();
		try{
			if(sInt.startsWith("+")){
				sInt = sInt.substring(1);
				return Integer.parseInt(sInt);
			}else{
				return Integer.parseInt(sInt);
			}
		}catch(NumberFormatException e){
			return defInt;
		}
	}
	public static int parseInt(String sInt){
		return parseInt(sInt,0);
	}
	public static double parseDouble(String sdouble){
		if(TextUtils.isEmpty(sdouble)){
			return 0;
		}
		try{
			return Double.parseDouble(sdouble);
		}catch(NumberFormatException e){
			return 0;
		}
	}
	public static long parseLong(String sLong){
		if(TextUtils.isEmpty(sLong)){
			return 0;
		}
		try{
			return Long.parseLong(sLong);
		}catch(NumberFormatException e){
			return 0;
		}
	}
	public static boolean parseBoolean(String sboolean){
		if(TextUtils.isEmpty(sboolean)){
			return false;
		}
		try{
			// Boolean.parseBoolean gives true only for "true" in any letter case; every other
			// string gives false.
			return Boolean.parseBoolean(sboolean);
		}catch(NumberFormatException e){
			return false;
		}
	}
	
	/**
	 * "#0.##" keeps at most two decimals and drops trailing zeros (3.50 to "3.5", 3 to "3"),
	 * "#0.#" keeps at most one, and "#0.00" always shows two (3 to "3.00").
	 */
	public static final String DecimalFormatPattern = "#0.##";
	public static final String DiscountFormatPattern = "#0.#";
	public static final String AfterMarketFormatPattern = "#0.00";

	public static String formatAfterMarketOrderPrice(String sPrice) {
		DecimalFormat  df=new DecimalFormat(AfterMarketFormatPattern);
		String ret;
		try {
			// parseFloat already turns unparsable text into 0, so "abc" formats as "0.00" rather
			// than reaching the catch.
			ret=df.format(parseFloat(sPrice));
		} catch (Exception e) {
			ret = sPrice;
		}
		
		return ret;		
	}
	
	/**
	 * 从字符串中，格式化出需要显示的小数后：0，1，两位
	 * @param sPrice
	 * @return
	 */
	public static String formatOrderPrice(String sPrice) {
		DecimalFormat  df=new DecimalFormat(DecimalFormatPattern);
		String ret;
		try {
			// Examples: "12.50" gives "12.5", "7" gives "7", and null or "abc" gives "0".
			ret=df.format(parseFloat(sPrice));
		} catch (Exception e) {
			ret = sPrice;
		}
		
		return ret;		
	}
	
	public static String formatOrderPrice(float fPrice) {
		DecimalFormat  df=new DecimalFormat(DecimalFormatPattern);
		String ret;
		try {
			ret=df.format(fPrice);
		} catch (Exception e) {
			ret = String.valueOf(fPrice);
		}
		
		return ret;		
	}
	
	/**
	 * 格式化价格单位
	 * 
	 * @param context
	 * @param price
	 * @return
	 */
	public static String formatMtPrice(Context context, float price) {
		String sMtprice = "";
		DecimalFormat decimalFormat = new DecimalFormat(DecimalFormatPattern);
		try {
			sMtprice = decimalFormat.format(price);
		} catch (Exception e) {
			sMtprice = String.valueOf(price);
		}
		// The goods_price resource is a format string that receives the formatted number as its
		// single argument.
		return String.format(context.getString(R.string.goods_price), sMtprice);
	}
	
	/**
	 * 格式化价格单位
	 * 
	 * @param context
	 * @param price
	 * @return
	 */
	public static String formatMtPrice(Context context, String price) {
		String sMtprice = "";
		DecimalFormat decimalFormat = new DecimalFormat(DecimalFormatPattern);
		try {
			sMtprice = decimalFormat.format(parseFloat(price));
		} catch (Exception e) {
			sMtprice = String.valueOf(price);
		}
		return String.format(context.getString(R.string.goods_price), sMtprice);
	}
	
	public static void setOrderFormatPrice(Context context, String price,
			String quantity, TextView goodsPriceText, TextView goodsPriceSumText) {
		float spePrice = parseFloat(price);
		// The product uses the parsed quantity, but the "  x" suffix shows the raw string; price
		// "2.5" and quantity "3" give "...  x3" and a total of 7.5, while an unparsable quantity
		// gives a total of 0.
		int num = parseInt(quantity);

		DecimalFormat decimalFormat = new DecimalFormat(DecimalFormatPattern);
		String sprice = context.getString(R.string.goods_price,
				decimalFormat.format(spePrice));
		String sBuyNum = "  x" + quantity;
		goodsPriceText.setText(StrParseUtil.getPriceStyle(sprice + sBuyNum));

		goodsPriceSumText.setText(StrParseUtil.getPriceStyle(context.getString(
				R.string.goods_price, decimalFormat.format(spePrice * num))));
	}
	
	/**
	 * 按价格格式化后设置价格样式
	 * 
	 * @param priceValue
	 * @return
	 */
	public static SpannableString getDefaultPriceStyle(Context context,
			String priceValue) {
		return getPriceStyle(context.getString(R.string.goods_price,
				priceValue));
	}
	
	/**
	 * 设置价格样式
	 * 
	 * @param s
	 * @return
	 */
	public static SpannableString getPriceStyle(String s) {
		SpannableString ss = new SpannableString(s);
		// Enlarges the whole string to 1.2 times the TextView's text size.
		ss.setSpan(new RelativeSizeSpan(1.2f), 0, ss.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return ss;
	}
	
	/**
	 * 是否显示市场价
	 * 
	 * @param isShowMarketPrice
	 *            ：为true时不显示市场价
	 * @param isAllowShow
	 *            ：是否允许显示市场价
	 * @param marketPrice
	 *            ：市场价
	 */
	private static boolean isShowOldPrice(boolean isShowMarketPrice,
			String isAllowShow, String marketPrice) {
		// True only when the first flag is false, isAllowShow is exactly "true" (case-sensitive)
		// and the market price parses to a number above 0.
		return !isShowMarketPrice
				&& (isAllowShow != null && isAllowShow.equals("true"))
				&& !TextUtils.isEmpty(marketPrice)
				&& (parseFloat(marketPrice) > 0);
	}
	
	/**
	 * 把传入字符串中的"[i]"替换成图片,并设置给TextView
	 * 
	 * @param textView
	 *            被设置的TextView
	 * @param srcText
	 *            给TextView设置的文本
	 * @param iResId
	 *            替换原始文本的图片资源ID
	 */
	public static final void setTextByIcon(TextView textView, String srcText,
			int iResId) {
		String relSrcText = "[i]";
		// Only the first "[i]" is swapped for the image; any later ones stay as plain text.
		int pos = srcText.indexOf(relSrcText);
		if (pos == -1) {
			textView.setText(srcText);
		} else {
			SpannableString ss = new SpannableString(srcText);
			ss.setSpan(new ImageSpan(textView.getContext(), iResId,
					DynamicDrawableSpan.ALIGN_BASELINE), pos, pos
					+ relSrcText.length(),
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			textView.setText(ss);
		}
	}
	
	/**
	 * 按传入的字符串设置文字颜色和大小
	 * 
	 * @param textView
	 * @param c
	 * @param size
	 */
	public static final void formatColor(TextView textView, String c, String size) {
		if (!TextUtils.isEmpty(c) && c.startsWith("#")) {
			// Every "#" is removed before parsing, so "#ff0000" becomes 0xffff0000; a value
			// without a leading "#" falls back to dark grey 0xff333333.
			textView.setTextColor(parseStrToInt16(c.replace("#", "")));
		} else {
			textView.setTextColor(0xff333333);
		}
		if (!TextUtils.isEmpty(size)) {
			// The size is halved and applied in the TextView's default unit (sp), so "34" gives
			// 17; a non-numeric size gives 0.
			textView.setTextSize(StrParseUtil.parseFloat(size) / 2.0f);
		} else {
			textView.setTextSize(17.0f);
		}
	}
	
	/**
	 * 把传入的字符串解析成颜色值
	 * 
	 * @param c
	 */
	public static final int formatColor(String c) {
		if (!TextUtils.isEmpty(c) && c.startsWith("#")) {
			return parseStrToInt16(c.replace("#", ""));
		} else {
			// Anything without a leading "#" becomes opaque white.
			return 0xffffffff;
		}
	}
	
	/**
	 * 转换16进制字符串为数字
	 * 
	 * @param number
	 *            需要转换的16进制字符串
	 * @return 转换结果
	 */
	private static int parseStrToInt16(String number) {
		if (number == null || number.length() == 0)
			return 0xffffffff;

		// Digits are read from the last character back, each shifted left by 4 bits per place from
		// the end; characters other than 0-9 and a-f add nothing but still occupy a place.
		int result = 0;
		number = number.toLowerCase(Locale.getDefault());// 转换小写
		int len = number.length() - 1;
		for (int i = len; i >= 0; i--) {
			int charCode = number.charAt(i);
			int digit = 0;
			switch (charCode) {
			case 97:
			case 98:
			case 99:
			case 100:
			case 101:
			case 102:
				// + and - bind tighter than &, so this is (charCode - 97 + 10) & 0xf: 'c' (99)
				// gives 12.
				digit = charCode + 10 - 97 & 0xf;
				digit = digit << (number.length() - 1 - i) * 4;
				result += digit;
				break;
			case 48:
			case 49:
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
				digit = charCode - '0' & 0xf;
				digit = digit << (number.length() - 1 - i) * 4;
				result += digit;
				break;
			default:
				break;
			}
		}
		// The top byte is always forced to ff, so "1a" gives 0xff00001a and any alpha given in an
		// eight-digit value is overridden.
		return 0xff000000 | result;
	}
	
	/**
	 * 
	 * @param origin
	 *            修改之前的文本
	 * @param firstShowLen
	 *            前面显示的原始字符个数
	 * @param endShowLen
	 *            后面显示的原始字符个数
	 * @return
	 */
	public static String changTextToSafe(String origin, int firstShowLen,
			int endShowLen) {
		// Keeps the first firstShowLen and last endShowLen characters and stars the rest:
		// "abcdefgh" with 2 and 2 gives "ab****gh"; null, empty or strings no longer than both
		// counts together come back unchanged.
		String ret = origin;
		// 需要修改的
		if (!TextUtils.isEmpty(origin)
				&& origin.length() > (firstShowLen + endShowLen)) {

			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < origin.length(); i++) {
				char c = origin.charAt(i);
				// The last endShowLen characters sit at indices above length - endShowLen - 1;
				// with length 8 and endShowLen 2 that is indices 6 and 7.
				if (i < firstShowLen || i > origin.length() - endShowLen - 1) {
					sb.append(c);
				} else {
					sb.append('*');
				}
			}

			ret = sb.toString();
		}

		return ret;
	}
	public static boolean equals(Object val1, Object val2) {
		// Null-safe equality: two nulls are equal, and a null is never equal to a non-null value.
		return val1 == null ? val2 == null : val1.equals(val2);
	}
}
