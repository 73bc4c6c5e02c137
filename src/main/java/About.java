import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

public class About {
	
	private static String copyright = "Copyright 2004 Example Company"; 
	
	private Displayable previous; 
	
	private About() {
	}
	
	public static void showAbout(Display display) {
		// given the display object 
		// create an alert which shows
		// the program's about info.

		final Alert alert = new Alert("La grande PALLA");
		// The alert stays on screen until the user dismisses it.
		alert.setTimeout(Alert.FOREVER);
	
		String imagePath = "/logo.png";
		// If the logo cannot be loaded, the alert is still shown, only without an image.
		try {
			alert.setImage(Image.createImage(imagePath));
		} catch (IOException e) {
			System.err.println("err:createImage() " + e.toString());
		}
	
		alert.setString(copyright);

		// jump directly to alert
		display.setCurrent(alert);
	}

}
