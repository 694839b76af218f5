/*
 * Tests the event listener on a started test server: fly alerts, chat blocking and staff chat,
 * damage and victory, the map image, and showing a kit on click. Each test drives the server with
 * command strings and checks the bracketed output lines.
 */
package me.zenveren;

import static me.zenveren.Servidor.iniciar;
import static me.zenveren.Servidor.naoTem;
import static me.zenveren.Servidor.tem;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import me.milerio.TestServer;

import org.junit.Test;

/** The Eventos listener, through the plug-in as the server enables it. */
public class EventosTest {

	@Test
	public void alertaDeVooSoParaQuemUsouCheat() throws Exception {
		TestServer s = iniciar();
		s.run("join Ana", "join Bia", "join Caio", "join Dani", "perm Ana *", "perm Dani *", "Ana /cheat", "Dani /fly");
		// These moves set the starting positions and let a second pass before the checked climb.
		tem(s.run("Caio move 0 65 10", "Caio move 0 66 10", "Dani move 5 65 5", "Dani move 5 70 5", "wait 1"), "");
		String saida = s.run("Caio move 0 68 10");
		naoTem(saida, "fly");
		saida = s.run("wait 1");
		tem(saida, "[Ana] §cCaio pode estar usando fly.");
		// The alert comes a second later, and only the player who turned on /cheat gets it. The
		// player flying with /fly is not reported.
		naoTem(saida, "[Bia]", "[Caio]", "[Dani]");
	}

	@Test
	public void chatBloqueadoEChatDaStaff() throws Exception {
		TestServer s = iniciar();
		s.run("join Ana", "join Bia", "join Caio", "perm Ana *", "perm Caio netinhg.cmd.staff", "Ana /chat");
		String saida = s.run("Bia say oi", "Ana say ola");
		tem(saida, "[Bia] §cO chat esta bloqueado.", "[Bia] <Ana> ola", "[Caio] <Ana> ola");
		naoTem(saida, "<Bia> oi");
		tem(s.run("Ana /chat", "Bia say oi"), "[Ana] <Bia> oi");
		saida = s.run("Caio /staff", "Caio say segredo");
		tem(saida, "[Ana] <Caio> segredo", "[Caio] <Caio> segredo");
		naoTem(saida, "[Bia] <Caio>");
	}

	@Test
	public void danoSoNoJogoEOUltimoGanha() throws Exception {
		TestServer s = iniciar();
		s.run("join Ana", "join Bia", "join Caio", "perm Ana *");
		// Hits before the start and during invincibility kick nobody.
		naoTem(s.run("Ana attack Bia 20", "Ana /iniciar", "Ana attack Bia 20"), "kicked");
		s.run("Ana /tempo 1", "wait 1");
		// Damage of 15 and then 5 kills the second player, which counts as one kill.
		String saida = s.run("Ana attack Bia 15", "Ana attack Bia 5", "Ana /info");
		tem(saida, "[Bia] kicked: §cVoce morreu.", "[Ana] §7Kills: §e1", "[Ana] §7Jogadores: §e2");
		naoTem(saida, "ganhou");
		saida = s.run("Caio attack Ana 20");
		// With one player left the match ends, the timer is cancelled and the winner is saved in
		// config.yml.
		tem(saida, "[Ana] kicked", "[KnetinHG] / Time do jogo foi cancelado.", "[broadcast] §aCaio ganhou a partida!");
		File config = new File(s.folder, "plugins/KnetinHG/config.yml");
		tem(new String(Files.readAllBytes(config.toPath()), "UTF-8"), "winner: Caio");
		// The server is still running 9 seconds after the win and has stopped after the 10th
		// second.
		s.run("wait 9");
		assertFalse(s.server.isStopped());
		tem(s.run("wait 1"), "/ Plugin desabilidado com sucesso.");
		assertTrue(s.server.isStopped());

		TestServer outra = new TestServer(s.folder);
		// A new server on the same folder lets the saved winner take urgal with no permission
		// given.
		tem(outra.run("join Caio", "Caio /kit urgal"), "[Caio] §aVoce escolheu o kit §eurgal");
	}

	/**
	 * Sets one bit for each band of rows that holds a pure black pixel between x 30 and 127. For
	 * example, y 20 gives (20 - 8) / 10 = 1, which is bit 1.
	 */
	private static int linhasEscritas(BufferedImage mapa) {
		int linhas = 0;
		for (int y = 8; y < 40; y++) {
			for (int x = 30; x < 128; x++) {
				if ((mapa.getRGB(x, y) & 0xFFFFFF) == 0) {
					linhas |= 1 << (y - 8) / 10;
					break;
				}
			}
		}
		return linhas;
	}

	@Test
	public void mapaEscreveAsTresLinhasParaQuemOlha() throws Exception {
		TestServer s = iniciar();
		s.run("join Ana", "join Bernardo", "Ana map ana.png", "Bernardo map bernardo.png");
		BufferedImage ana = ImageIO.read(new File(s.folder, "ana.png"));
		BufferedImage bernardo = ImageIO.read(new File(s.folder, "bernardo.png"));
		// 7 means all three bands hold text, and rows 38 and 39, which would set bit 3, hold none.
		assertTrue(linhasEscritas(ana) == 7 && linhasEscritas(bernardo) == 7);
		boolean diferentes = false;
		// Row 14 lies in the first band, so that line differs for each viewer.
		for (int x = 0; x < 128; x++) diferentes |= ana.getRGB(x, 14) != bernardo.getRGB(x, 14);
		assertTrue(diferentes);
	}

	@Test
	public void cliqueMostraOKitUmaVezACadaTresSegundos() throws Exception {
		TestServer s = iniciar();
		s.run("join Ana", "join Bia", "join Caio", "perm Ana *", "Ana /kit urgal");
		String saida = s.run("Bia click Ana", "Bia click Ana", "Caio click Ana", "Caio click Bia");
		tem(saida, "[Bia] §7Ana usa o kit §eUrgal§7.");
		// Of the four clicks, only one message comes out.
		assertTrue(saida.indexOf("usa o kit") == saida.lastIndexOf("usa o kit"));
		tem(s.run("wait 3", "Caio click Ana", "wait 3", "Bia click Caio"), "[Caio] §7Ana usa o kit §eUrgal", "[Bia] §7Caio usa o kit §eNenhum");
	}
}
