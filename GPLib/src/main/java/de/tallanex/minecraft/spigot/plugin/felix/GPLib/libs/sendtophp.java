/*
 * Sends one HTTP request to the given URL from the constructor, writes the body string to it, and
 * stores each line of the response in getReturn. The request method is set to POST. On an
 * IOException the stack trace is printed and getReturn keeps whatever lines were read before it.
 */
package de.tallanex.minecraft.spigot.plugin.felix.GPLib.libs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class sendtophp {
	
	public ArrayList<String> getReturn = new ArrayList<>();
	
	public sendtophp(String url, boolean POST, String uebergeben, boolean dooutput) {
		HttpURLConnection con = null;
		
		try {
			con = (HttpURLConnection) new URL(url).openConnection();
			con.setDoOutput(dooutput);
			con.setRequestMethod("POST");
	        PrintWriter writer = new PrintWriter(con.getOutputStream());
	        writer.write(uebergeben);
	        writer.flush();
	        con.connect();
	        BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
	        String line;
	        while ((line = reader.readLine()) != null) {
	            getReturn.add(line);
	        }
		} catch (IOException e) {
			e.printStackTrace();
		}
        
        // Runs after the try block, so the connection is released whether or not the request
        // succeeded, as long as it was opened.
        if (con != null) {
        	con.disconnect();
        }

	}

}
