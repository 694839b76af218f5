/*
 * Builds a fresh temporary server folder, edits the KnetinHG plug-in's files there by text
 * replacement and starts a TestServer on it; tem and naoTem then assert substrings of its output,
 * putting the part and the whole output in the failure message. Each file is read from the folder
 * if an earlier change already wrote it, else from the class-path resource of that name, else
 * taken as empty text.
 */
package me.zenveren;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import me.milerio.TestServer;

/** Starts the console server with KnetinHG, after changing its configs as given. */
public class Servidor {

	/** Each change is a file, a text of it and what replaces that text. */
	public static TestServer iniciar(String... trocas) throws Exception {
		File pasta = Files.createTempDirectory("servidor").toFile();
		new File(pasta, "plugins/KnetinHG").mkdirs();
		// Arguments go in triples, so their count must be a multiple of three; two triples on one
		// file apply in order, the second to the first's result.
		for (int i = 0; i < trocas.length; i += 3) {
			File arquivo = new File(pasta, "plugins/KnetinHG/" + trocas[i]);
			String texto;
			if (arquivo.exists()) {
				texto = new String(Files.readAllBytes(arquivo.toPath()), StandardCharsets.UTF_8);
			} else {
				InputStream recurso = Servidor.class.getResourceAsStream("/" + trocas[i]);
				// The \A delimiter makes the whole resource one token; a resource with no content
				// at all makes next() throw NoSuchElementException.
				texto = recurso == null ? "" : new Scanner(recurso, "UTF-8").useDelimiter("\\A").next();
			}
			Files.write(arquivo.toPath(), texto.replace(trocas[i + 1], trocas[i + 2]).getBytes(StandardCharsets.UTF_8));
		}
		return new TestServer(pasta);
	}

	public static void tem(String saida, String... partes) {
		for (String parte : partes) assertTrue(parte + " in:\n" + saida, saida.contains(parte));
	}

	public static void naoTem(String saida, String... partes) {
		for (String parte : partes) assertFalse(parte + " in:\n" + saida, saida.contains(parte));
	}
}
