/*
 * Reacts to server events for the match: joins start a kill count, right-clicks on players tell
 * the clicked player's entry in Array.gravar (or Nenhum), suspect upward moves are reported, maps
 * get this plugin's renderer, chat is gated and staff chat narrowed, damage is blocked outside
 * JOGO, and deaths are counted and may end the match. State is shared through statics in Array,
 * Outros and aceitar, and follow-up work runs as scheduled tasks on the main thread.
 */
package me.zenveren.listener;

import java.util.ArrayList;

import javax.swing.ImageIcon;

import me.zenveren.Main;
import me.zenveren.comandos.Outros;
import me.zenveren.manager.Partida;
import me.zenveren.utils.Array;
import me.zenveren.utils.Estado;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.server.MapInitializeEvent;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;
import org.bukkit.map.MinecraftFont;

/**
 * The plugin's listener.
 */
public class Eventos implements Listener {

	/** Names that right-clicked or were right-clicked in the last 3 seconds. */
	public static ArrayList<String> aceitar = new ArrayList<String>();

	@EventHandler
	public void aoEntrar(PlayerJoinEvent evento) {
		// aoMorrer reads and increments this count for a killer, so each player who can kill needs
		// an entry put here.
		Array.kills.put(evento.getPlayer(), 0);
	}

	@EventHandler
	public void aoClicar(PlayerInteractEntityEvent evento) {
		if (!(evento.getRightClicked() instanceof Player)) {
			return;
		}
		Player jogador = evento.getPlayer();
		Player clicado = (Player) evento.getRightClicked();
		// While either name is in aceitar, clicks involving that player are ignored, so one click
		// gives one message and blocks both players for 3 seconds.
		if (aceitar.contains(jogador.getName()) || aceitar.contains(clicado.getName())) {
			return;
		}
		String kit = Array.gravar.containsKey(clicado) ? Array.gravar.get(clicado) : "Nenhum";
		jogador.sendMessage(Main.mensagem.getString("kitJogador").replace("&", "§").replace("{jogador}", clicado.getName()).replace("{kit}", kit));
		aceitar.add(clicado.getName());
		aceitar.add(jogador.getName());
		// The delay is in ticks: 60 at 20 ticks per second gives the 3 seconds, after which
		// LimparAceitar removes both names.
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.plugin, new LimparAceitar(clicado, jogador), 60L);
	}

	/** A player who can't fly, rising with air two blocks below, is reported to those in Outros.cheat. */
	@EventHandler
	public void aoMover(PlayerMoveEvent evento) {
		Player jogador = evento.getPlayer();
		Location para = evento.getTo();
		// A level or downward move returns here, so walking and falling never reach the block
		// check.
		if (jogador.getAllowFlight() || jogador.getGameMode() == GameMode.CREATIVE || para.getY() <= evento.getFrom().getY()) {
			return;
		}
		// The block checked is two below the destination, e.g. y 64.5 looks at y 62.5, which lies
		// in block 62.
		if (new Location(para.getWorld(), para.getX(), para.getY() - 2, para.getZ()).getBlock().getType() != Material.AIR) {
			return;
		}
		for (Player jogadores : Bukkit.getOnlinePlayers()) {
			if (Outros.cheat.contains(jogadores.getName())) {
				// Each watcher gets a separate task for the next tick, carrying the event so the
				// runnable can name the mover.
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.plugin, new AvisarFly(evento, jogadores));
			}
		}
	}

	@EventHandler
	public void aoIniciarMapa(MapInitializeEvent evento) {
		MapView mapa = evento.getMap();
		// Clearing the existing renderers first leaves DesenharMapa as the only one drawing on the
		// map.
		for (MapRenderer renderer : mapa.getRenderers()) {
			mapa.removeRenderer(renderer);
		}
		mapa.addRenderer(new DesenharMapa());
	}

	@EventHandler
	public void aoFalar(AsyncPlayerChatEvent evento) {
		Player jogador = evento.getPlayer();
		// With Outros.chat set, only players holding netinhg.cmd.chat may talk; the rest are
		// cancelled and told why.
		if (Outros.chat && !jogador.hasPermission("netinhg.cmd.chat")) {
			evento.setCancelled(true);
			jogador.sendMessage(Main.mensagem.getString("chatDesativado").replace("&", "§"));
			return;
		}
		if (Outros.staff.contains(jogador)) {
			// The message then reaches only holders of netinhg.cmd.staff, the sender included only
			// if they hold it too.
			evento.getRecipients().clear();
			for (Player todos : Bukkit.getOnlinePlayers()) {
				if (todos.hasPermission("netinhg.cmd.staff")) {
					evento.getRecipients().add(todos);
				}
			}
		}
	}

	@EventHandler
	public void aoLevarDano(EntityDamageEvent evento) {
		// Damage to any entity, not only players, is cancelled in every state other than JOGO.
		if (Main.estado != Estado.JOGO) {
			evento.setCancelled(true);
		}
	}

	/** The last player left in the match wins; the server stops 10 seconds later. */
	@EventHandler
	public void aoMorrer(PlayerDeathEvent evento) {
		Player morto = evento.getEntity();
		Player assassino = morto.getKiller();
		if (assassino != null) {
			Array.kills.put(assassino, Array.kills.get(assassino) + 1);
		}
		// Every death kicks the dead player with the morreu message, whatever the match state.
		morto.kickPlayer(Main.mensagem.getString("morreu").replace("&", "§"));

		// Array.ganhou lets this run once: after the first win, later deaths skip it even if one
		// player remains.
		if (Main.estado == Estado.JOGO && Bukkit.getOnlinePlayers().length == 1 && !Array.ganhou) {
			Player vencedor = Bukkit.getOnlinePlayers()[0];
			Array.ganhou = true;
			// The winner's name is saved to the config under winner before the shutdown is
			// scheduled.
			Main.plugin.getConfig().set("winner", vencedor.getName());
			Main.plugin.saveConfig();
			Partida.pararJogo();
			Bukkit.broadcastMessage(Main.mensagem.getString("ganhou").replace("&", "§").replace("{jogador}", vencedor.getName()));
			Bukkit.getScheduler().scheduleSyncDelayedTask(Main.plugin, Bukkit::shutdown, 200L);
		}
	}

	private static final class LimparAceitar implements Runnable {

		private final Player clicado;
		private final Player jogador;

		LimparAceitar(Player clicado, Player jogador) {
			this.clicado = clicado;
			this.jogador = jogador;
		}

		/**
		 * Removes both players by name, so neither is left in aceitar once this runs.
		 */
		public final void run() {
			aceitar.remove(this.clicado.getName());
			aceitar.remove(this.jogador.getName());
		}
	}

	/**
	 * Keeps the whole move event only to read its player when the task runs.
	 */
	private static final class AvisarFly implements Runnable {

		private final PlayerMoveEvent evento;
		private final Player destino;

		AvisarFly(PlayerMoveEvent evento, Player destino) {
			this.evento = evento;
			this.destino = destino;
		}

		/**
		 * Sends the fly warning to destino naming the mover; & becomes the § colour-code prefix.
		 */
		public final void run() {
			Player jogador = this.evento.getPlayer();
			this.destino.sendMessage(Main.mensagem.getString("anticheat.fly").replace("{hacker}", jogador.getName()).replace("&", "§"));
		}
	}

	private static final class DesenharMapa extends MapRenderer {

		DesenharMapa() {
			super(true);
		}

		/**
		 * Renders per viewer, so {jogador} is whoever is looking at the map. Text rows sit 10 pixels
		 * apart.
		 */
		public final void render(MapView mapa, MapCanvas tela, Player jogador) {
			tela.drawText(30, 10, MinecraftFont.Font, Main.mensagem.getString("mapa.A1").replace("{jogador}", jogador.getName()));
			tela.drawText(30, 20, MinecraftFont.Font, Main.mensagem.getString("mapa.A2").replace("{jogador}", jogador.getName()));
			tela.drawText(30, 30, MinecraftFont.Font, Main.mensagem.getString("mapa.A3").replace("{jogador}", jogador.getName()));
			// Starts at y 42, just below the third row at y 30.
			tela.drawImage(15, 42, new ImageIcon(Main.plugin.getDataFolder().getPath() + "/bolo.png").getImage());
		}
	}
}
