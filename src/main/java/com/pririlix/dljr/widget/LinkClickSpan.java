/*
 * A clickable span that covers a whole text and keeps a list of typed Link ranges inside it.
 * detectPerson and detectLink build the list from markers in the text; linkToSpan then styles each
 * range and spans the whole text with this object. onClick(View,int) takes a character offset,
 * picks the listener registered for the type of the link that holds it, or the NORMAL listener for
 * plain text, and passes the link's clicked string with the extra Parcelable given at
 * construction.
 */
package com.pririlix.dljr.widget;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkClickSpan extends ClickableSpan {
	public enum TextType {
		NORMAL, USER, ATUSER, LABEL, OTHER, LONGCLICK
	}
	public interface OnTextClickListener {
		public void onTextClick(String text, Parcelable data);
	}
    private Parcelable extra;

	static final int LabelColor = Color.parseColor("#125688");

    public LinkClickSpan(Parcelable extra) {
        this.extra = extra;
    }
	/**
	 * Detect calls append ranges in match order; nothing here removes them, so repeated calls add
	 * further entries.
	 */
	List<Link> links = new ArrayList<Link>();
	public static class Link {
		private int start;
		private int end;
		private TextType type;
		private String clicked;

		public Link(int start, int end, TextType type) {
			this(start, end, type, null);
		}

		public Link(int start, int end, TextType type, Object extra) {
			this.start = start;
			this.end = end;
			this.type = type;
		}

		public int getStart() {
			return start;
		}

		public void setStart(int start) {
			this.start = start;
		}

		public int getEnd() {
			return end;
		}

		public TextType getType() {
			return type;
		}

		public void setType(TextType type) {
			this.type = type;
		}

		public String getClicked() {
			return clicked;
		}

		public void setClicked(String clicked) {
			this.clicked = clicked;
		}

	}

	/**
	 * Holds one listener per type; setTextClicker replaces an earlier listener of the same type.
	 */
	Map<TextType, OnTextClickListener> mListeners = new HashMap<LinkClickSpan.TextType, OnTextClickListener>();

	public void setTextClicker(OnTextClickListener clicker, TextType type) {
		mListeners.put(type, clicker);
	}

	public void linkToSpan(SpannableString span) {
		for (Link link : links) {
			CharacterStyle style;
			// USER ranges are bold and OTHER ranges grey; every other type, ATUSER and LABEL
			// included, takes LabelColor.
			if (link.getType() == TextType.USER)
				style = new StyleSpan(Typeface.BOLD);
			else if (link.type == TextType.OTHER)
				style = new ForegroundColorSpan(Color.GRAY);
			else
				style = new ForegroundColorSpan(LabelColor);
			span.setSpan(style, link.getStart(), link.getEnd(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// Spanning the whole text lets a tap anywhere on it reach the click handling, not only
		// taps on styled ranges.
		span.setSpan(this, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	public void detectLink(SpannableString tar) {
		// Matches @ or # followed by word characters or CJK ideographs. For example, "hi @amy
		// #tag" gives ATUSER at 3 to 7 with clicked "amy" and LABEL at 8 to 12 with clicked "tag".
		Pattern p = Pattern.compile("([@#][\\w\\u4E00-\\u9fA5]+)");
		Matcher m = p.matcher(tar);
		while (m.find()) {
			Link link = new Link(m.start(), m.end(), TextType.ATUSER);
			if (m.group().startsWith("#")) {
				link.setType(TextType.LABEL);
			}
			link.setClicked(m.group().substring(1));
			add(link);
		}

	}

	public void linkToComment(SpannableString tar) {
		detectLink(tar);
		linkToSpan(tar);
	}

	public SpannableString detectPerson(String tar) {
		Pattern p = Pattern.compile("\\$([\\w\\u4E00-\\u9fA5]+)\\$");
		Matcher m = p.matcher(tar);
		int x = 0;
		while (m.find()) {
			// Offsets are moved to fit the string with its $ removed: each earlier match lost two
			// characters, and the end also drops this match's own pair. For "$Ann$ and $Bo$", the
			// first match 0 to 5 becomes 0 to 3; the second, 10 to 14 with x=1, becomes 8 to 10,
			// "Bo" in "Ann and Bo".
			Link link = new Link(m.start() - x * 2, m.end() - 2 - x * 2, TextType.USER);
			// Here the clicked text keeps its $ markers, whereas detectLink strips the prefix.
			link.setClicked(m.group());
			add(link);
			x++;
		}
		return new SpannableString(tar.replace("$", ""));
	}

	@Override
	public void onClick(View widget) {
	}

	public void onClick(View widget, int offset) {
		// Starts from the NORMAL listener, which handles taps outside every link.
		OnTextClickListener lis = mListeners.get(TextType.NORMAL);
		for (Link link : links) {
			// The first link whose half-open range holds the offset wins. The method returns even
			// if that type has no listener, so NORMAL is not used in its place.
			if (offset >= link.getStart() && offset < link.getEnd()) {
				lis = mListeners.get(link.getType());
				if (lis != null) {
					lis.onTextClick(link.getClicked(),extra);
                }
				return;
			}
		}
		// Taps on plain text pass null as the text.
		if (lis != null){
			lis.onTextClick(null, extra);
		}
	}

	public void onLongClick() {
		OnTextClickListener lis = mListeners.get(TextType.LONGCLICK);
		if (lis != null) {
			lis.onTextClick(null,extra);
		}
	}

	public void add(Link link) {
		links.add(link);
	}

	public List<Link> getLinks() {
		return links;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// Clears only the underline; the colour comes from the styles that linkToSpan adds.
		ds.setUnderlineText(false);
	}
}
