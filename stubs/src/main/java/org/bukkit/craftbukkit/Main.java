/*
 * Stand-in of the server's console, not the server: started in a folder, it loads every plugins/*.jar
 * there, runs the lines read from standard input until "stop" or their end, then disables the plug-ins.
 */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public class Main {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Bukkit.setServer(server);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			server.load(jar.toURI().toURL());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");)
			try {
				server.line(line);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		server.disable();
	}
}
