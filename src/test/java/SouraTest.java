/*
 * Drives the emulated Soura through its screens and checks titles, rows, texts and which commands
 * exist. One phone runs for the whole class, so every test starts by showing the saved top list.
 * Bookmarks persist in the record store "rs2", so the bookmark tests delete it first. Labels come
 * from Constants, and screens are reached only by selecting rows and firing commands.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs of the MIDlet Soura, each started from its top list; the exit job is in ExitTest.
 */
public class SouraTest {

	/**
	 * Second food item, also the only item text that "طع" matches.
	 */
	static final String FOOD_2 = "الحمد لله الذي أطعمني هذا ورزقنيه من غير حول مني ولا قوة";

	@BeforeClass
	public static void startPhone() throws Exception {
		Phone.start();
	}

	@Before
	public void toTopList() throws Exception {
		// Only the screen is reset here; the search box and bookmarks keep the state earlier tests
		// left.
		Phone.show(Phone.top);
	}

	@Test
	public void startShowsTopList() {
		assertEquals(Constants.swarList, Phone.top.getTitle());
		// Rows follow the order of Data.main.
		assertArrayEquals(new String[] { "أذكار الصباح", "أدعية", "أذكار المساء", "أذكار النوم" }, Phone.rows());
		for (String label : new String[] { Constants.show, Constants.search, Constants.showStore, Constants.exit }) {
			assertNotNull(label, Phone.command(label));
		}
	}

	@Test
	public void readEntryOpensItsFirstItem() throws Exception {
		// An entry without sub entries opens straight into reading; the title is the entry name
		// plus the 1-based item number.
		Phone.open("أذكار النوم");
		assertEquals("أذكار النوم 1", Phone.current().getTitle());
		assertEquals("باسمك اللهم أموت وأحيا", Phone.text());
	}

	@Test
	public void groupOpensSubListThenReading() throws Exception {
		// "أدعية" is the only top entry with sub entries, so it opens a list instead.
		Phone.open("أدعية");
		assertArrayEquals(new String[] { "دعاء السفر", "دعاء الطعام", "دعاء الكرب" }, Phone.rows());
		Phone.open("دعاء الطعام");
		assertEquals("دعاء الطعام 1", Phone.current().getTitle());
		assertEquals("بسم الله", Phone.text());
	}

	@Test
	public void nextAndPreviousWrapAroundShowingOneItem() throws Exception {
		Phone.open("أدعية", "دعاء الطعام");
		// The food entry has two items, so next from 2 wraps to 1 and previous from 1 wraps to 2.
		Phone.fire(Constants.next);
		assertEquals("دعاء الطعام 2", Phone.current().getTitle());
		assertEquals(FOOD_2, Phone.text());
		Phone.fire(Constants.next);
		assertEquals("دعاء الطعام 1", Phone.current().getTitle());
		assertEquals("بسم الله", Phone.text());
		Phone.fire(Constants.previous);
		assertEquals("دعاء الطعام 2", Phone.current().getTitle());
		assertEquals(FOOD_2, Phone.text());
	}

	@Test
	public void backGoesToSubListForSubEntryElseTopList() throws Exception {
		Phone.open("أدعية");
		List subList = (List) Phone.current();
		Phone.open("دعاء الكرب");
		Phone.fire(Constants.back);
		// assertSame checks the earlier List object is shown again, not a rebuilt one.
		assertSame(subList, Phone.current());
		Phone.fire(Constants.back);
		assertSame(Phone.top, Phone.current());
		Phone.open("أذكار الصباح");
		Phone.fire(Constants.back);
		assertSame(Phone.top, Phone.current());
	}

	/** Bookmarks the entry reached through those rows, from its reading screen. */
	static void bookmark(String... rows) throws Exception {
		// Starts from the top list because open selects rows on the current list.
		Phone.show(Phone.top);
		Phone.open(rows);
		Phone.fire(Constants.memory);
	}

	static void clearBookmarks() throws Exception {
		try {
			// A missing store is ignored, so a first run still passes.
			RecordStore.deleteRecordStore("rs2");
		} catch (RecordStoreNotFoundException e) {
		}
	}

	@Test
	public void bookmarksAreListedWithRemoveOnlyWhenThereIsOne() throws Exception {
		clearBookmarks();
		Phone.fire(Constants.showStore);
		// An empty list offers neither remove nor its own show-store command.
		assertEquals(0, Phone.rows().length);
		assertNull(Phone.command(Constants.remove));
		assertNull(Phone.command(Constants.showStore));
		bookmark("أدعية", "دعاء السفر");
		Phone.fire(Constants.memoryShow);
		// A bookmark row is its number in brackets followed by the entry title.
		assertArrayEquals(new String[] { "(1)دعاء السفر" }, Phone.rows());
		assertNotNull(Phone.command(Constants.remove));
		assertNotNull(Phone.command(Constants.showStore));
	}

	@Test
	public void bookmarkOpensItsReadingScreen() throws Exception {
		clearBookmarks();
		bookmark("أدعية", "دعاء الكرب");
		Phone.fire(Constants.memoryShow);
		Phone.open("(1)دعاء الكرب");
		assertEquals("دعاء الكرب 1", Phone.current().getTitle());
	}

	@Test
	public void removedBookmarkLeavesTheStore() throws Exception {
		clearBookmarks();
		bookmark("أذكار الصباح");
		bookmark("أذكار النوم");
		Phone.fire(Constants.memoryShow);
		// The test expects remove to drop the other row and leave rows()[1].
		String kept = Phone.rows()[1];
		Phone.fire(Constants.remove);
		assertArrayEquals(new String[] { kept }, Phone.rows());
		Phone.fire(Constants.showStore);
		// Reopening the store renumbers the kept bookmark; substring(3) strips a single-digit
		// prefix, so "(2)أذكار النوم" becomes "(1)أذكار النوم".
		assertArrayEquals(new String[] { "(1)" + kept.substring(3) }, Phone.rows());
	}

	/** Searches for the query from the top list. */
	static void search(String query) throws Exception {
		// The top list's search command opens a TextBox, and find then fires search on that box.
		Phone.fire(Constants.search);
		find(query);
	}

	/** Runs the query from the search box. */
	static void find(String query) throws Exception {
		((TextBox) Phone.current()).setString(query);
		Phone.fire(Constants.search);
	}

	@Test
	public void searchListsSubEntriesAndItemsByTitle() throws Exception {
		search("طع");
		assertEquals(Constants.result, Phone.current().getTitle());
		// Both hits are labeled with their owning entry: one is the sub entry title, the other the
		// food item inside it.
		assertArrayEquals(new String[] { "- دعاء الطعام", "- دعاء الطعام" }, Phone.rows());
		Phone.show(Phone.top);
		search("النشور");
		// "النشور" only occurs in a morning item, so the row shows its parent top entry.
		assertArrayEquals(new String[] { "- أذكار الصباح" }, Phone.rows());
	}

	@Test
	public void oneCharacterQueryIsIgnored() throws Exception {
		search("ا");
		// A one-character query leaves the search box open instead of listing results.
		assertEquals(Constants.search, Phone.current().getTitle());
	}

	@Test
	public void searchHitShowsItsTextThenBackLeadsHome() throws Exception {
		search("طع");
		List results = (List) Phone.current();
		Phone.open("- دعاء الطعام");
		// A sub entry hit shows all its items, each ending with a newline; an item hit shows only
		// that item.
		assertEquals("بسم الله\n" + FOOD_2 + "\n", Phone.text());
		Phone.fire(Constants.back);
		assertSame(results, Phone.current());
		results.setSelectedIndex(1, true);
		Phone.fire(Constants.show);
		assertEquals(FOOD_2, Phone.text());
		Phone.fire(Constants.back);
		// Back goes from the item text to the results and then to the search box.
		Phone.fire(Constants.back);
		assertEquals(Constants.search, Phone.current().getTitle());
		find("لا يوجد");
		results = (List) Phone.current();
		// With no rows, show keeps the same empty results list on screen.
		Phone.fire(Constants.show);
		assertSame(results, Phone.current());
		assertEquals(0, results.size());
		Phone.fire(Constants.back);
		find("طع");
		Phone.open("- دعاء الطعام");
		assertEquals("بسم الله\n" + FOOD_2 + "\n", Phone.text());
		Phone.fire(Constants.back);
		Phone.fire(Constants.back);
		// Three backs go from the text to the results, to the search box, and then to the top
		// list.
		Phone.fire(Constants.back);
		assertSame(Phone.top, Phone.current());
	}
}
