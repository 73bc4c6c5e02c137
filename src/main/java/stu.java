/*
 * A MIDlet whose form holds a class size field and a result item; the go command draws a random
 * student number from 1 to that size and plays a sound. Every command reaches commandAction, which
 * dispatches by identity. Exit shows a welcome alert, and dismissing that alert ends the MIDlet.
 */
import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;

public class stu extends MIDlet implements CommandListener {

	
	Display display = Display.getDisplay(this);
	Form form; 
	
	TextField max; 
	StringItem result; 

	Random random = new Random();
	Ticker ticker = new Ticker("uno studente a caso ..."); 
	
	static final Command goCommand = new Command("go", Command.BACK, 0);

	
	static final Command exitCommand = new Command(
			"Fine", Command.EXIT, 1);

	static final Command aboutCommand = new Command(
			"about", Command.SCREEN, 1);
	
	public void destroyApp(boolean u) {
		quit();
	}
	
	
	public void startApp() {
		display.setCurrent(form);
	}
	
	public void pauseApp() {
	}
	
	public stu() {
		form = new Form("VERIFICA");
		form.setTicker(ticker); 
		form.addCommand(goCommand);
		form.addCommand(exitCommand);
		form.addCommand(aboutCommand);
		
		form.setCommandListener(this);

		// max + result
		max = new TextField("classe   ", "30", 2, TextField.NUMERIC);
		form.append(max);
		result = new StringItem("studente ", "0");
		form.append(result); 
	}
	
	public void about() {
		About.showAbout(display);
	}
	
	public void quit() {
		Alert alert = new Alert("MSG", "benvenuto!", null, null);
		alert.setTimeout(Alert.FOREVER);
		// With this listener set, the alert's default dismiss command reaches commandAction, which
		// calls notifyDestroyed.
		alert.setCommandListener(this);
		display.setCurrent(alert);
	}

	/**
	 * nextInt can be negative, so the remainder lies in -(n-1)..n-1 and abs folds it to 0..n-1;
	 * with a class size of 30 and a draw of -47, -47 % 30 is -17, abs gives 17, and the result is
	 * 18.
	 */
	public void go() {
		// pick a random number between 1 and the class size
		int res = 1 + Math.abs(random.nextInt() % Integer.parseInt(max.getString()));
		result.setText(String.valueOf(res)); 
		AlertType.INFO.playSound(display); 
	}
	
	public void commandAction(Command c, Displayable s) {
		// Comparing by identity works because each command is a single static instance added to
		// the form, or to the exit alert as Alert.DISMISS_COMMAND.
		if (c == exitCommand) {
			quit();
		}
		else if (c == goCommand) {
			go();
		}
		else if (c == aboutCommand) {
			about();
		}
		else if (c == Alert.DISMISS_COMMAND) {
			notifyDestroyed();
		}
	}
		
}
