/*
 * Tests the match flow, the commands, the feast and schematic loading on a test server that starts
 * from the plug-in's bundled files. Servidor.iniciar takes optional triples of file name, old text
 * and new text that change a config before the start. Each run returns the output lines tagged by
 * their source, which tem and naoTem then search.
 */
package me.zenveren;

import static me.zenveren.Servidor.iniciar;
import static me.zenveren.Servidor.naoTem;
import static me.zenveren.Servidor.tem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.milerio.InvRestoreTest;
import me.milerio.TestServer;
import me.zenveren.manager.Partida;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.eltevik.NBTWriter;
import org.junit.Test;

/** The match and the commands, through the plug-in as the server loads and enables it. */
public class PartidaTest {

	/**
	 * The start of the denial message that the commands send.
	 */
	private static final String NEGADO = "Voce nao tem permissao";

	@Test
	public void carregaEHabilita() throws Exception {
		// A world folder made before the start must be gone after enabling, as asserted below.
		new File("world/region").mkdirs();
		TestServer s = iniciar();
		// Points on the ±150 wall, from y 0 up to 255, expect one id, and x 149 just inside
		// expects none. The coliseum's blocks sit at 0 65 0 and 2 65 0.
		String saida = s.run("block 150 0 7", "block -150 255 0", "block 3 200 -150", "block 149 65 0", "block 0 65 0", "block 2 65 0");
		assertFalse(new File("world").exists());
		tem(saida, "[KnetinHG] / Excluindo mundo..", "[KnetinHG] / Plugin iniciado com sucesso.", "[block 150 0 7] 7",
				"[block -150 255 0] 7", "[block 3 200 -150] 7", "[block 149 65 0] 0", "[block 0 65 0] 20", "[block 2 65 0] 101");
		// Each resource listed here must be copied into the data folder.
		for (String arquivo : Arrays.asList("mensagem.yml", "setups.yml", "feast.yml", "mfeast.yml", "bolo.png", "feast.schematic")) {
			assertTrue(arquivo, new File(s.folder, "plugins/KnetinHG/" + arquivo).exists());
		}
		// The recipes come back in the order receitasSopa adds them: cactus first, then ink sack
		// data 3.
		Iterator<Recipe> receitas = Bukkit.getServer().recipeIterator();
		ShapelessRecipe cacto = (ShapelessRecipe) receitas.next();
		assertEquals("MUSHROOM_SOUP x1 [BOWL x1, CACTUS x1]", cacto.getResult() + " " + cacto.getIngredientList());
		assertEquals("[BOWL x1, INK_SACK x1:3]", ((ShapelessRecipe) receitas.next()).getIngredientList().toString());
		// Within 240 seconds, both auto message lines are broadcast.
		tem(s.run("wait 240"), "[broadcast] §eUse /kit para escolher seu kit.", "[broadcast] §eUse /info para ver suas kills.");
	}

	@Test
	public void contagemIniciaAPartidaSoComJogadoresSuficientes() throws Exception {
		// tempoIniciando goes from 300 to 61, so the first announcement is the minute mark at 60.
		TestServer s = iniciar("setups.yml", "tempoIniciando: 300", "tempoIniciando: 61");
		String saida = s.run("join Ana", "wait 61");
		tem(saida, "A partida inicia em 60 segundos.", "A partida inicia em 10 segundos.", "A partida inicia em 1 segundos.",
				"Nao ha jogadores suficientes, a contagem recomecou.");
		// 59 is neither a minute mark nor in the last ten seconds, so it stays silent. With one
		// player the match never starts.
		naoTem(saida, "inicia em 59 ", "partida iniciou");
		// A second player lets the next count start the match. Block 2 65 0 is cleared while 0 65
		// 0 stays, and the second player gets a compass at 2 65 2.
		saida = s.run("join Bia", "wait 61", "block 2 65 0", "block 0 65 0", "show Bia");
		tem(saida, "Invencibilidade por 120 segundos.", "[block 2 65 0] 0", "[block 0 65 0] 20", "inventory: [0=COMPASS x1]", "at: 2.0 65.0 2.0");
		// After 120 seconds of invincibility, block 0 65 0 is gone too.
		tem(s.run("wait 120", "block 0 65 0"), "A invencibilidade acabou", "[block 0 65 0] 0");
	}

	@Test
	public void iniciarDaOsKitsEAInvencibilidade() throws Exception {
		TestServer s = iniciar();
		InvRestoreTest.playerFile(s, "Ana");
		s.run("join Ana", "join Bia", "perm Ana *", "perm Bia netinhg.kit.surprise", "Ana /kit noob", "Bia /kit surprise");
		// Without permission, /iniciar is denied.
		tem(s.run("Bia /iniciar"), NEGADO);
		// The noob kit gives stone tools and 18 soups after the compass. A second /iniciar and a
		// kit change after the start are both refused.
		String saida = s.run("Ana /iniciar", "show Ana", "show Bia", "Ana /iniciar", "Ana /kit urgal");
		tem(saida, "Voce iniciou a partida.", "[KnetinHG] / Timer iniciando foi cancelado.",
				"[show Ana] inventory: [0=COMPASS x1, 1=STONE_SWORD x1, 2=STONE_SPADE x1, 3=STONE_AXE x1, 4=STONE_PICKAXE x1, 5=MUSHROOM_SOUP x18]", "[show Ana] armour: []",
				"[show Bia] inventory: [0=COMPASS x1", "A partida ja foi iniciada.", "A partida ja iniciou, nao e mais possivel");
		Matcher surprise = Pattern.compile("O kit surprise te deu o kit §e(\\w+)").matcher(saida);
		assertTrue(saida, surprise.find());
		// surprise must hand out a different kit, never itself.
		assertFalse(surprise.group(1).equals("surprise"));
		// /tempo 1 cuts invincibility short, and its timer is cancelled.
		tem(s.run("perm Ana *", "Ana /tempo 1", "wait 1"), "[KnetinHG] / Timer da invencibilidade foi cancelado.", "A invencibilidade acabou");
	}

	@Test
	public void kitPedePermissaoOuVitoria() throws Exception {
		// The config names a winner, who may then choose any kit.
		TestServer s = iniciar("config.yml", "", "winner: Vencedor");
		s.run("join Ana", "join Vencedor");
		tem(s.run("Ana /kit"), "Use /kit <nome do kit>.", "[Ana] /kit <kit>");
		// A kit without permission and a kit that doesn't exist both get the denial.
		tem(s.run("Ana /kit urgal", "Ana /kit naoexiste"), NEGADO);
		// Kit names match without regard to case and are shown in lower case.
		String saida = s.run("perm Ana netinhg.kit.urgal", "Ana /kit URGAL", "Vencedor /kit thor");
		tem(saida, "[Ana] §aVoce escolheu o kit §eurgal", "[Vencedor] §aVoce escolheu o kit §ethor");
		naoTem(saida, "/kit <kit>");
	}

	@Test
	public void tagListaEAplicaPorPosto() throws Exception {
		TestServer s = iniciar();
		s.run("join NomeMuitoComprido", "perm NomeMuitoComprido netinhg.pro");
		// The 17-letter name lists the tags its rank grants, but no tag is applied yet.
		String saida = s.run("NomeMuitoComprido /tag", "NomeMuitoComprido /tag dono", "show NomeMuitoComprido");
		tem(saida, "Suas tags: §f[§6§lPRO§f, §a§lVIP§f]", "display name: NomeMuitoComprido, list name: NomeMuitoComprido");
		// substringNome keeps 12 letters, so NomeMuitoComprido becomes NomeMuitoCom after §6, 14
		// characters in all. The newline checks that nothing follows.
		tem(s.run("NomeMuitoComprido /tag PRO", "show NomeMuitoComprido"), "usa a tag §ePRO", "display name: §6§lPRO §6NomeMuitoComprido, list name: §6NomeMuitoCom\n");
		s.run("join Dono", "perm Dono netinhg.dono", "perm Dono netinhg.vip");
		saida = s.run("Dono /tag", "Dono /tag admin", "show Dono");
		// The higher ranks grant further tags, and /tag admin sets the display name.
		tem(saida, "§f[§4§lDono§f, §c§lAdmin", "display name: §c§lADMIN §c§oDono");
		naoTem(saida, "/tag [tag]");
	}

	@Test
	public void feastApareceEEncheOsBaus() throws Exception {
		// porcentagem 100 puts every line in every chest, so the items are certain, and minifeasts
		// are turned off.
		TestServer s = iniciar("feast.yml", "porcentagem: 60", "porcentagem: 100", "setups.yml", "ativarMinifeast: true", "ativarMinifeast: false");
		s.run("join Ana", "join Bia", "perm Ana *");
		// Before the match /feast is refused, and tracking without a compass in hand is refused
		// too.
		tem(s.run("Ana /feast", "Bia /feast"), "O feast so aparece durante o jogo.", "[Bia] §cSegure uma bussola na mao.");
		// Before the feast exists, the compass points to 0 67 0. The staff player's /feast then
		// places the feast with 300 seconds until it fills.
		String saida = s.run("Ana /iniciar", "Ana /tempo 1", "wait 1", "Bia /feast", "show Bia", "Ana /feast");
		tem(saida, "[Bia] §aSua bussola aponta para o feast.", "compass: 0.0 67.0 0.0", "Voce fez o feast aparecer.", "os baus enchem em 300 segundos.");
		Matcher feast = Pattern.compile("O feast apareceu em (-?\\d+), (-?\\d+), (-?\\d+)").matcher(saida);
		assertTrue(saida, feast.find());
		String bloco = "block " + feast.group(1) + " " + feast.group(2) + " " + feast.group(3);
		// The announced spot holds a chest that is still empty.
		tem(s.run(bloco), "] 54 chest: []");
		// Another /feast fills the chests at once, a second later they hold the feast items, and a
		// third /feast is refused.
		tem(s.run("Ana /feast", "wait 1", bloco, "Ana /feast"), "Os baus do feast serao preenchidos agora.", "Os baus do feast foram preenchidos!",
				"DIAMOND_SWORD x1", "IRON_CHESTPLATE x1", "BOW x1", "ARROW x32", "MUSHROOM_SOUP x8", "O feast ja apareceu.");
	}

	@Test(timeout = 60000)
	public void feastVemNoTempoEMinifeastsACadaIntervalo() throws Exception {
		// Builds an mfeast item list of 26 lines, each with amount 1, to replace the single
		// default line.
		StringBuilder itens = new StringBuilder("- 373,1");
		for (int id : new int[] { 7, 23, 46, 54, 76, 81, 120, 152, 171, 259, 261, 272, 273, 274, 275, 276, 281, 288, 307, 326, 329, 331, 332, 340, 345 }) {
			itens.append("\n- ").append(id).append(",1");
		}
		// Minifeasts come every 3 seconds, and each line is always placed.
		TestServer s = iniciar("setups.yml", "tempoMinifeast: 240", "tempoMinifeast: 3", "mfeast.yml", "porcentagem: 50", "porcentagem: 100",
				"mfeast.yml", "- 373,1", itens.toString());
		// After invincibility ends, /tempo 897 moves the match time so that both the feast and a
		// minifeast appear within the next 3 seconds, as asserted below.
		s.run("join Ana", "perm Ana *", "Ana /iniciar", "Ana /tempo 1", "wait 1", "Ana /tempo 897");
		String saida = s.run("wait 3");
		tem(saida, "O feast apareceu em");
		Matcher mini = Pattern.compile("minifeast apareceu perto de (-?\\d+), (-?\\d+)").matcher(saida);
		assertTrue(saida, mini.find());
		int x = Integer.parseInt(mini.group(1)), z = Integer.parseInt(mini.group(2));
		// Jogo keeps minifeasts within borda - 1 of the centre.
		assertTrue(Math.abs(x) < 150 && Math.abs(z) < 150);
		// The minifeast chest holds items from the built list.
		tem(s.run("block " + x + " 65 " + z), "] 54 chest: [", "MUSHROOM_SOUP x", "ARROW x", "POTION x");
	}

	@Test
	public void comandosDeJogador() throws Exception {
		TestServer s = iniciar();
		s.run("join Ana", "join Bia", "Ana move 40 65 40");
		tem(s.run("Ana /youtuber"), "[Ana] §bRequisitos para a tag YT:", "[Ana] §7- 500 inscritos");
		tem(s.run("Ana /info"), "[Ana] §7Kills: §e0", "[Ana] §7Estado: §eINICIANDO", "[Ana] §7Jogadores: §e2");
		tem(s.run("Ana /spawn", "show Ana"), "at: 0.0 68.0 0.0");
		tem(s.run("Ana /tpall", "Ana /fly", "Ana /gm", "Ana /chat", "Ana /cheat", "Ana /staff", "Ana /admin", "Ana /tempo 5"), NEGADO);
		s.run("perm Ana *", "Bia move 40 65 40");
		tem(s.run("Ana /tpall", "show Bia"), "[broadcast] §aTodos os jogadores foram teleportados.", "[show Bia] level: 0, game mode: SURVIVAL, flight: false, at: 0.0 68.0 0.0");
		tem(s.run("Ana /fly", "show Ana", "Ana /fly"), "Voce pode voar.", "flight: true", "Voce nao pode mais voar.");
		tem(s.run("Ana /gm", "show Ana", "Ana /gm"), "criativo", "game mode: CREATIVE", "Modo de jogo: survival.");
		tem(s.run("Ana /chat", "Ana /chat", "Ana /cheat", "Ana /cheat", "Ana /staff", "Ana /staff"), "O chat foi bloqueado.", "O chat foi liberado.",
				"Voce recebera os alertas", "nao recebera mais", "Voce entrou no chat da staff.", "Voce saiu do chat da staff.");
		tem(s.run("Ana /admin", "show Ana", "show Bia"), "Voce entrou no modo admin.", "[show Ana] level: 0, game mode: CREATIVE", "[show Ana] hidden from: [Bia]", "[show Bia] hidden from: []");
		tem(s.run("Ana /admin", "show Ana"), "Voce saiu do modo admin.", "game mode: SURVIVAL", "[show Ana] hidden from: []");
		tem(s.run("Ana /tempo dez", "Ana /tempo"), "Use /tempo <segundos>.");
		tem(s.run("Ana /tempo 2", "wait 2"), "O tempo agora e 2 segundos.", "Invencibilidade por 120 segundos.");
		tem(s.run("Ana /spawn", "Ana /fly"), "A partida ja foi iniciada.", "So antes da partida.");
	}

	/**
	 * Builds the root tags of a 1-by-1 schematic. Width is an Object so that a bad case can pass
	 * an int instead of a short, and blocos false leaves out Blocks.
	 */
	private static Map<String, Object> schematic(Object largura, boolean blocos) {
		Map<String, Object> raiz = new LinkedHashMap<String, Object>();
		raiz.put("Width", largura);
		raiz.put("Length", (short) 1);
		raiz.put("Height", (short) 1);
		// Width 2 by length 1 by height 1 gives two blocks.
		if (blocos) raiz.put("Blocks", new byte[] { 1, (byte) 200 });
		raiz.put("Data", new byte[] { 0, 3 });
		// The assertions below expect this byte's low nibble to give block 0's high bits and its
		// high nibble to give block 1's.
		raiz.put("AddBlocks", new byte[] { 0x21 });
		return raiz;
	}

	/**
	 * Writes the tags, gzipped, under the given root name to a temporary file.
	 */
	private static File arquivo(String nome, Map<String, Object> raiz) throws Exception {
		File arquivo = File.createTempFile("schematic", ".schematic");
		java.nio.file.Files.write(arquivo.toPath(), NBTWriter.gzip(nome, raiz));
		return arquivo;
	}

	@Test
	public void carregarSchematicLeOsBlocosEAcusaOsErros() throws Exception {
		// The bundled coliseum has width 5 and 75 blocks, with ids 20 and 101 at indexes 0 and 2.
		// These are the same ids found at 0 65 0 and 2 65 0 in carregaEHabilita.
		Partida coliseu = Partida.carregarSchematic(new File("src/main/resources/coliseu.schematic"));
		assertEquals(5, coliseu.getWidth());
		assertEquals(75, coliseu.getBlocks().length);
		assertEquals(20, coliseu.getBlocks()[0]);
		assertEquals(101, coliseu.getBlocks()[2]);
		Partida dois = Partida.carregarSchematic(arquivo("Schematic", schematic((short) 2, true)));
		// 1 << 8 | 1 is 257, and 2 << 8 | 200 below is 712.
		assertEquals(1 << 8 | 1, dois.getBlocks()[0]);
		assertEquals(2 << 8 | 200, dois.getBlocks()[1]);
		// A wrong root name, a missing Blocks and an int Width must each throw
		// IllegalArgumentException.
		for (File ruim : Arrays.asList(arquivo("Outro", schematic((short) 2, true)), arquivo("Schematic", schematic((short) 2, false)),
				arquivo("Schematic", schematic(2, true)))) {
			try {
				Partida.carregarSchematic(ruim);
				// Reached only if loading did not throw.
				throw new AssertionError(ruim);
			} catch (IllegalArgumentException esperado) {
			}
		}
	}
}
