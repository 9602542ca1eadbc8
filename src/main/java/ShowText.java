/*
 * A form pages through the numbered texts of one selected entry, from 1 to
 * midlet.data.getNumberOfAd3ia, wrapping around at both ends, and titles each page with the parent
 * text and the current number. Next and previous rebuild the single StringItem at form index 0.
 * Back returns to Soura's lists, memory appends the entry to record store "rs2", and memoryShow
 * asks Soura to list the stored entries.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Screen;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

public class ShowText extends Form implements CommandListener {
	
	private Command next;
	private Command previous;
	private Command memory;
	private Command memoryShow;
	private Command back;
	
	Soura midlet;
	
	int selection=0;
	
	private int current_aya = 0;
	private int first_aya = 0;
	private int last_aya = 0;
	StringItem showenText;
	
	String tempForTafseer;
	
	RecordStore rs; 

	public ShowText(Soura midlet, int sel, int type) {
		
		// The title starts at number 1 to match the first text appended in this constructor.
		super(midlet.data.getParentTextOf(sel)+" "+1);		
		this.midlet=midlet;
		selection=sel;
		next = new Command(Constants.next, Command.BACK, 1);
		previous= new Command(Constants.previous, Command.SCREEN, 1);
		memory = new Command(Constants.memory, Command.SCREEN, 3);
		memoryShow = new Command(Constants.memoryShow, Command.SCREEN, 5);		
		back= new Command(Constants.back, Command.SCREEN, 2);	
		
		this.setCommandListener(this);
		first_aya= 1;
		last_aya = midlet.data.getNumberOfAd3ia(sel);
		
		current_aya = first_aya;
		// Entry 1 gets the Constants.swarList label instead of its parent text, both here and on
		// every page turn below.
		if(sel == 1){
			this.setTitle(Constants.swarList + " " +current_aya);
		}
		showenText = new StringItem("","");	
		showenText.setText(midlet.data.getDo3aFrom(sel, 1));
		
		this.addCommand(next);
		this.addCommand(previous);
		this.addCommand(back);
		this.addCommand(memory);
		this.addCommand(memoryShow);
		this.append(showenText);
	}

	public void commandAction(Command command, Displayable displayable) {		
		
		
		if(command == back){
			midlet.ShowTextFinshed(selection);
		}
		if(command == next){
			current_aya++;
			showenText.setText("");
			showenText = new StringItem("","");
			// Wrap-around: with 5 texts, next on text 5 gives 6, which exceeds last_aya and resets
			// to 1.
			if(current_aya > last_aya){
				current_aya = first_aya;				
			}
			showenText.setText(midlet.data.getDo3aFrom(selection, current_aya));
			this.setTitle(midlet.data.getParentTextOf(selection) +" "+ current_aya);
			if(selection == 1){
				this.setTitle(Constants.swarList + " " +current_aya);
			}
			// Replacing item 0 keeps the form at exactly one text item.
			this.set(0, showenText);
		}
		if(command == previous){
			current_aya--;
			showenText.setText("");
			showenText = new StringItem("","");
			// Going back from text 1 gives 0, which wraps to last_aya.
			if(current_aya < first_aya){
				current_aya = last_aya;
			}
			showenText.setText(midlet.data.getDo3aFrom(selection, current_aya));
			this.setTitle(midlet.data.getParentTextOf(selection) +" "+ current_aya);
			if(selection == 1){
				this.setTitle(Constants.swarList + " " +current_aya);
			}
			this.set(0, showenText);
		}		
		if(command == memory){
			try {
				
				
				rs = RecordStore.openRecordStore("rs2", true);
				// The entry index is stored as a one-byte record; it reads back through
				// Soura.showStoreList as the same value only within the byte range 0 to 127.
				byte[] b={(byte)selection};
				rs.addRecord(b, 0, 1);
				rs.closeRecordStore();

			
						} catch (Exception e) { 
				e.printStackTrace();
			} 
		}
		if(command == memoryShow){
			midlet.showStoreList();
		}
	}	
}
