package me.zenveren.listener;

import java.util.ArrayList;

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
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

/**
 * The plugin's listener. It has no anonymous classes: Eventos$1, $2 and $5 are written by hand in
 * this package.
 */
public class Eventos implements Listener {

	/** Names that right-clicked or were right-clicked in the last 3 seconds. */
	public static ArrayList<String> aceitar = new ArrayList<String>();

	@EventHandler
	public void aoEntrar(PlayerJoinEvent evento) {
		Array.kills.put(evento.getPlayer(), 0);
	}

	@EventHandler
	public void aoClicar(PlayerInteractEntityEvent evento) {
		if (!(evento.getRightClicked() instanceof Player)) {
			return;
		}
		Player jogador = evento.getPlayer();
		Player clicado = (Player) evento.getRightClicked();
		if (aceitar.contains(jogador.getName()) || aceitar.contains(clicado.getName())) {
			return;
		}
		String kit = Array.gravar.containsKey(clicado) ? Array.gravar.get(clicado) : "Nenhum";
		jogador.sendMessage(Main.mensagem.getString("kitJogador").replace("&", "§").replace("{jogador}", clicado.getName()).replace("{kit}", kit));
		aceitar.add(clicado.getName());
		aceitar.add(jogador.getName());
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.plugin, new Eventos$1(this, clicado, jogador), 60L);
	}

	/** A player who can't fly, rising with air two blocks below, is reported to those in Outros.cheat. */
	@EventHandler
	public void aoMover(PlayerMoveEvent evento) {
		Player jogador = evento.getPlayer();
		Location para = evento.getTo();
		if (jogador.getAllowFlight() || jogador.getGameMode() == GameMode.CREATIVE || para.getY() <= evento.getFrom().getY()) {
			return;
		}
		if (new Location(para.getWorld(), para.getX(), para.getY() - 2, para.getZ()).getBlock().getType() != Material.AIR) {
			return;
		}
		for (Player jogadores : Bukkit.getOnlinePlayers()) {
			if (Outros.cheat.contains(jogadores.getName())) {
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.plugin, new Eventos$2(this, evento, jogadores));
			}
		}
	}

	@EventHandler
	public void aoIniciarMapa(MapInitializeEvent evento) {
		MapView mapa = evento.getMap();
		for (MapRenderer renderer : mapa.getRenderers()) {
			mapa.removeRenderer(renderer);
		}
		mapa.addRenderer(new Eventos$5(this));
	}

	@EventHandler
	public void aoFalar(AsyncPlayerChatEvent evento) {
		Player jogador = evento.getPlayer();
		if (Outros.chat && !jogador.hasPermission("netinhg.cmd.chat")) {
			evento.setCancelled(true);
			jogador.sendMessage(Main.mensagem.getString("chatDesativado").replace("&", "§"));
			return;
		}
		if (Outros.staff.contains(jogador)) {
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
		morto.kickPlayer(Main.mensagem.getString("morreu").replace("&", "§"));

		if (Main.estado == Estado.JOGO && Bukkit.getOnlinePlayers().length == 1 && !Array.ganhou) {
			Player vencedor = Bukkit.getOnlinePlayers()[0];
			Array.ganhou = true;
			Main.plugin.getConfig().set("winner", vencedor.getName());
			Main.plugin.saveConfig();
			Partida.pararJogo();
			Bukkit.broadcastMessage(Main.mensagem.getString("ganhou").replace("&", "§").replace("{jogador}", vencedor.getName()));
			Bukkit.getScheduler().scheduleSyncDelayedTask(Main.plugin, Bukkit::shutdown, 200L);
		}
	}
}
