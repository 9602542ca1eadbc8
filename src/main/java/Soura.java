/*
 * The MIDlet builds the navigation: a top list from data.main, a second list filled with the
 * submain rows whose parent column matches the chosen top entry, and a bookmark list read from
 * record store "rs2". Choosing an entry without children opens a ShowText, and search opens a
 * CustomForm; both return through the ShowTextFinshed overloads. Bookmarks are one byte per
 * record, mirrored as strings in memo so that memo and the memory list share indices.
 */
import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class Soura extends MIDlet implements CommandListener {

	List swarList1;
	List swarList2;
	List memory;
	private Command select;
	private Command search;
	private Command showStore;
	private Command exit;
	private Command back;
	private Command remove;
	private Command showfromMemo;
	private Display display;
	Data data;
	/**
	 * String copies of the stored entry indices, in the same order as the rows of memory.
	 */
	Vector memo = new Vector(10, 5);

	
	ShowText showtext;
	RecordStore rs; 
	
	CustomForm searchForm;


	public Soura() {
		
		swarList1 = new List(Constants.swarList,Choice.IMPLICIT);
		swarList2 = new List(Constants.swarList,Choice.IMPLICIT);
		memory = new List(Constants.memoryShow,Choice.IMPLICIT);
		
		select = new Command(Constants.show, Command.BACK, 1);
		showStore = new Command(Constants.showStore, Command.SCREEN, 2);
		search = new Command(Constants.search, Command.SCREEN, 3);
		exit = new Command(Constants.exit, Command.SCREEN, 5);
		remove = new Command(Constants.remove, Command.SCREEN, 1);
		back = new Command(Constants.back, Command.SCREEN, 2);
		showfromMemo = new Command(Constants.show, Command.BACK, 1);
		
		
		display = Display.getDisplay(this);
		data = new Data();
		
		for(int c1=0;c1<data.main.length;c1++){
			swarList1.append(data.main[c1], null);			
		}
		memory.setCommandListener(this);
		swarList1.setCommandListener(this);
		swarList2.setCommandListener(this);
		
		memory.addCommand(remove);
		memory.addCommand(showfromMemo);
		memory.addCommand(back);
		
		swarList1.addCommand(select);
		swarList1.addCommand(search);
		swarList1.addCommand(showStore);
		swarList1.addCommand(exit);
		
		swarList2.addCommand(back);
		swarList2.addCommand(select);
		
		try {
			startApp();
		} catch (Exception e) {
		}
		
		
	}

	protected void destroyApp(boolean unconditional)
			throws MIDletStateChangeException {
	}

	protected void pauseApp() {
	}

	protected void startApp() throws MIDletStateChangeException {
	
		display.setCurrent(swarList1);
		
	}
	protected void ShowTextFinshed() {
		display.setCurrent(swarList1);
	}
	protected void ShowTextFinshed(int selection) {
		// Indices above 50 count as second-level entries, so back returns to swarList2; all others
		// return to swarList1.
		if( selection > 50){
			display.setCurrent(swarList2);
		}else{
			display.setCurrent(swarList1);
		}
	}
	protected void showStoreList(){
		
		
		try{
			
			// Deleting from the end keeps the remaining indices valid while the list empties.
			for(int p = memory.size()-1; p >= 0; p--){
				memory.delete(p);
			}
			memo = new Vector(10, 5);
			rs=RecordStore.openRecordStore("rs2", true);
			RecordEnumeration re=rs.enumerateRecords(null,null,false);
			int k = 0;
			while (re.hasNextElement()) {
									
				byte b[]=null;
				try {
					b=re.nextRecord();
				}catch (Exception e) {
					e.printStackTrace();
				}
				memo.addElement(""+b[0]);
				
				// Rows are numbered from 1, e.g. the third record appears as (3) followed by its
				// parent text.
				memory.append("("+(++k)+")" +data.getParentTextOf(b[0]), null);			
				
			}
			rs.closeRecordStore(); 
			
			// Commands are removed first and re-added only for a non-empty store, so remove is not
			// offered on an empty list.
			memory.removeCommand(remove);
			memory.removeCommand(showStore);
			if(!memo.isEmpty()){
				memory.addCommand(remove);
				memory.addCommand(showStore);
			}
						
						
			display.setCurrent(memory);
			
			
		}catch(Exception e){ 
			e.printStackTrace();
			} 
		
		
	}
	public void commandAction(Command command, Displayable displayable) {
		if (command == exit) {
			notifyDestroyed();
		}
		if (command == select && displayable == swarList1){
			
			int sel = swarList1.getSelectedIndex();
			// For an entry with children, the second list is rebuilt from scratch with each
			// submain row whose first column parses to the selected index.
			if(data.isMainhasChiled(sel)){
				for(int p = swarList2.size()-1; p >= 0; p--){
				swarList2.delete(p);
				}	
				
				for (int p=0;p<data.submain.length;p++){
					if(Integer.parseInt(data.submain[p][0]) == sel){
						swarList2.append(data.submain[p][1], null);		
					}
				}						
				display.setCurrent(swarList2);
				}
			else{
				showtext = new ShowText(this, swarList1.getSelectedIndex(), 1);
				display.setCurrent(showtext);
			}
		}
		if (command == select && displayable == swarList2){
				System.out.println("data = "+data.getIndexFor(swarList2.getString(swarList2.getSelectedIndex())));
				// swarList2 holds a filtered subset, so its selection is mapped back to an entry
				// index by its text through data.getIndexFor.
				showtext = new ShowText(this, data.getIndexFor(swarList2.getString(swarList2.getSelectedIndex())), 2);
				display.setCurrent(showtext);
		}
		if(command == showStore){
			showStoreList();
		}				
		
		// The emptiness check guards elementAt, which would throw on an empty memo.
		if (command == remove && !memo.isEmpty()) {
			String str = (String) memo.elementAt(memory.getSelectedIndex());
			memo.removeElementAt(memory.getSelectedIndex());
			memory.delete(memory.getSelectedIndex());
			try {
			
			
			// rebuild the store from the remaining entries
			RecordStore.deleteRecordStore("rs2");
			// Deleting and recreating the store drops all old record IDs; each remaining memo
			// entry is then written back as one byte in list order, so the store matches memory
			// again.
			rs = RecordStore.openRecordStore("rs2", true);
			
			for(int h = 0; h < memo.size(); h++){
				str = (String) memo.elementAt(h);
				byte [] b={(byte)Integer.parseInt(str)};
				rs.addRecord(b, 0, 1);
			}

			
			
			
			rs.closeRecordStore();
		
						} catch (Exception e) { 
				e.printStackTrace();
			} 
		
	
		}
		
		
		// Opens the stored index with type 2, the same path as a second-level selection.
		if (command == showfromMemo  && !memo.isEmpty()) {

			String str = (String) memo.elementAt(memory.getSelectedIndex());
			
			showtext = new ShowText(this, Integer.parseInt(str), 2);
			display.setCurrent(showtext);

		}
		if(command == search){
			searchForm = new CustomForm(this);
			display.setCurrent(searchForm);
		}
		// back is attached to both swarList2 and memory, so either screen returns to the top list.
		if(command == back){
			display.setCurrent(swarList1);
		}
		
		
	}		
}
