/*
 * A search text box, prefilled with Constants.allah and capped at 20 characters, asks midlet.data
 * to fill a vector of SearchResult hits, lists them, and shows the chosen hit's text in a reusable
 * form. One commandAction handles commands from all three screens: the text box, the result list
 * and that form. The vector and the list must stay index-aligned, because view maps the list's
 * selected index straight back into the vector.
 */
import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

class CustomForm extends TextBox implements CommandListener {
	/**
	 * Index of the item currently appended to frm, or -1 before the first view; it lets each view
	 * replace the previous text instead of stacking texts on the form.
	 */
	int shownItem=-1;
	private List searchResultList;
	private Command returnBack;
	private Command find;
	private Command returnToSearch;
	
	private Command view;
	private Command serreturn;
	private Soura midlet;
	private Display display;
	private String g_aya;		
	private int searchTextOrder = 0;
	private int searchResultListOrder = 0;
	private Vector vec;

	Form frm = new Form("");

	public CustomForm(Soura midlet) {
		super(Constants.search, Constants.allah, 20, TextField.ANY);
		this.midlet = midlet;
		//create the commands
		returnBack = new Command(Constants.back, Command.SCREEN, 10);
		find = new Command(Constants.search, Command.SCREEN, 1);
		returnToSearch = new Command(Constants.back, Command.SCREEN, 9);
		serreturn = new Command(Constants.back, Command.SCREEN, 11);
		view = new Command(Constants.show, Command.BACK,  1);

		//add the commands
		this.addCommand(returnBack);
		this.addCommand(find);
		this.setCommandListener(this);

		display = Display.getDisplay(midlet);

		vec = new Vector(10, 1);

	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == returnBack) {
			midlet.ShowTextFinshed();
		}
		if(command == returnToSearch){
			display.setCurrent(this);

		}
		// searchResultList is non-null here because view is attached only to the list built by a
		// find.
		if(command==view && !vec.isEmpty()){

			if(shownItem!=-1){
				frm.delete(shownItem);
			}
			int type=((SearchResult)vec.elementAt(searchResultList.getSelectedIndex())).type;
			int order=((SearchResult)vec.elementAt(searchResultList.getSelectedIndex())).order;
		
			// A type 2 hit takes its text from getThekrTextOf, a type 3 hit from the second column
			// of thekr; for any other type g_aya keeps its previous value.
			if(type==2){
				g_aya = midlet.data.getThekrTextOf(order);						
			}
			if(type==3){
				g_aya=midlet.data.thekr[order][1];						
			}
			shownItem = frm.append(g_aya); 	
			display.setCurrent(frm);		 
			frm.addCommand(serreturn);
			frm.setCommandListener(this);

		}
		if(command==serreturn){
			display.setCurrent(searchResultList);
		}
		if (command == find) {
			String findString = getString();
			// Queries of one character or fewer are ignored, so the text box stays on screen.
			if (findString != null && findString.length() > 1) {
				// A fresh list is built for each search; the previous list and its rows are
				// dropped.
				searchResultList = new List(Constants.result, Choice.IMPLICIT);
				searchResultList.setCommandListener(this);
				searchResultList.addCommand(view);
				searchResultList.addCommand(returnToSearch);

				// Cleared before each search so hits from an earlier query cannot shift the
				// indices used by view.
				vec.removeAllElements();
				midlet.data.search(findString, vec);
				for(int k=0;k<vec.size();k++){
					SearchResult sr=(SearchResult)vec.elementAt(k);
					// type of 2 indexes submain, 3 indexes thekr; any other kind gets no list row
					// and throws off index matching.
					if(sr.type==2){
						searchResultList.append("- "+midlet.data.submain[sr.order][1], null);
					}
					if(sr.type==3){
						searchResultList.append("- "+midlet.data.getParentText2Of(sr.order), null);
					}
				}
				display.setCurrent(searchResultList);
			}
		}
	}
}
