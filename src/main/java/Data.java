/*
 * Holds the adhkar as three fixed tables and answers lookups by scanning them linearly. Each thekr
 * row's first column is the selection number of its owner: a top entry's index in main, or 51 + p
 * for sub entry row p. Every lookup compares rows to a selection number by parsing that column, so
 * the tag and the numbering must agree. search appends hits to a caller's Vector, sub entries
 * first and then items.
 */
import java.util.Vector;

/**
 * The adhkar: top entries, sub entries and their items. A top entry's selection number is its
 * index in main; sub entry row p has selection number 51 + p.
 */
class Data {

	String[] main = { "أذكار الصباح", "أدعية", "أذكار المساء", "أذكار النوم" };

	String[][] submain = {
		{ "1", "دعاء السفر" },
		{ "1", "دعاء الطعام" },
		{ "1", "دعاء الكرب" }
	};

	String[][] thekr = {
		{ "0", "أصبحنا وأصبح الملك لله، والحمد لله، لا إله إلا الله وحده لا شريك له، له الملك وله الحمد وهو على كل شيء قدير" },
		{ "0", "اللهم بك أصبحنا، وبك أمسينا، وبك نحيا، وبك نموت، وإليك النشور" },
		{ "0", "سبحان الله وبحمده (مائة مرة)" },
		{ "2", "أمسينا وأمسى الملك لله، والحمد لله، لا إله إلا الله وحده لا شريك له، له الملك وله الحمد وهو على كل شيء قدير" },
		{ "2", "اللهم بك أمسينا، وبك أصبحنا، وبك نحيا، وبك نموت، وإليك المصير" },
		{ "2", "أعوذ بكلمات الله التامات من شر ما خلق (ثلاث مرات)" },
		{ "3", "باسمك اللهم أموت وأحيا" },
		{ "3", "اللهم قني عذابك يوم تبعث عبادك (ثلاث مرات)" },
		{ "51", "الله أكبر، الله أكبر، الله أكبر، سبحان الذي سخر لنا هذا وما كنا له مقرنين، وإنا إلى ربنا لمنقلبون" },
		{ "51", "اللهم إنا نسألك في سفرنا هذا البر والتقوى، ومن العمل ما ترضى" },
		{ "52", "بسم الله" },
		{ "52", "الحمد لله الذي أطعمني هذا ورزقنيه من غير حول مني ولا قوة" },
		{ "53", "لا إله إلا الله العظيم الحليم، لا إله إلا الله رب العرش العظيم، لا إله إلا الله رب السماوات ورب الأرض ورب العرش الكريم" },
		{ "53", "اللهم رحمتك أرجو فلا تكلني إلى نفسي طرفة عين، وأصلح لي شأني كله، لا إله إلا أنت" }
	};

	/**
	 * True when some submain row names top as its parent in column 0; with these tables only top 1
	 * has children.
	 */
	boolean isMainhasChiled(int top) {
		for (int p = 0; p < submain.length; p++) {
			if (Integer.parseInt(submain[p][0]) == top) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Example: "دعاء الطعام" is row 1, giving 52; an unknown title gives -1.
	 */
	int getIndexFor(String title) {
		for (int p = 0; p < submain.length; p++) {
			if (submain[p][1].equals(title)) {
				return 51 + p;
			}
		}
		return -1;
	}

	/**
	 * Numbers above 50 map back to submain row selection - 51, so 53 gives "دعاء الكرب"; selection
	 * must be a valid top index or 51 to 53.
	 */
	String getParentTextOf(int selection) {
		if (selection > 50) {
			return submain[selection - 51][1];
		}
		return main[selection];
	}

	/**
	 * Title of the entry owning item t; row 11 is tagged "52", giving "دعاء الطعام".
	 */
	String getParentText2Of(int t) {
		return getParentTextOf(Integer.parseInt(thekr[t][0]));
	}

	/**
	 * Example: selection 3 counts the two sleep items.
	 */
	int getNumberOfAd3ia(int selection) {
		int count = 0;
		for (int t = 0; t < thekr.length; t++) {
			if (Integer.parseInt(thekr[t][0]) == selection) {
				count++;
			}
		}
		return count;
	}

	/**
	 * The n-th item of the entry, counting from 1; "" when there is none.
	 */
	String getDo3aFrom(int selection, int n) {
		for (int t = 0; t < thekr.length; t++) {
			// The && short-circuits, so n drops only on matching rows; for 52 and n = 2 it hits 0
			// on the second food item, while n <= 0 never reaches 0 and gives "".
			if (Integer.parseInt(thekr[t][0]) == selection && --n == 0) {
				return thekr[t][1];
			}
		}
		return "";
	}

	/**
	 * All items of sub entry row p, each on its own line.
	 */
	String getThekrTextOf(int p) {
		StringBuffer text = new StringBuffer();
		for (int t = 0; t < thekr.length; t++) {
			if (Integer.parseInt(thekr[t][0]) == 51 + p) {
				// The last item also ends with a newline, and no match gives "".
				text.append(thekr[t][1]).append('\n');
			}
		}
		return text.toString();
	}

	void search(String s, Vector v) {
		for (int p = 0; p < submain.length; p++) {
			// Plain substring match; "طع" hits sub row 1, added as kind 2.
			if (submain[p][1].indexOf(s) != -1) {
				v.addElement(new SearchResult(2, p));
			}
		}
		for (int t = 0; t < thekr.length; t++) {
			// Items are kind 3 with their row, so "طع" also adds row 11 through "أطعمني".
			if (thekr[t][1].indexOf(s) != -1) {
				v.addElement(new SearchResult(3, t));
			}
		}
	}
}
