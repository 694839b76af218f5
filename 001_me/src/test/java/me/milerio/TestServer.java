package me.milerio;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_7_R4.CraftServer;

/** The console server in-process, in a new folder, with the plug-ins of the class path. */
public class TestServer {
	public final File folder;
	public final CraftServer server;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private int read;

	public TestServer() throws Exception {
		this(Files.createTempDirectory("server").toFile());
	}

	public TestServer(File folder) throws Exception {
		this.folder = folder;
		server = new CraftServer(folder, new PrintStream(out, true, "UTF-8"));
		server.start();
	}

	/** Runs the console lines and gives what they printed; the first call also gives what the start printed. */
	public String run(String... lines) {
		for (String line : lines) server.handle(line);
		String all = new String(out.toByteArray(), StandardCharsets.UTF_8);
		String printed = all.substring(read);
		read = all.length();
		return printed;
	}
}
