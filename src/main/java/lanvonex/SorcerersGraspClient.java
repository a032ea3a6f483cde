package lanvonex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Loaded only in the client environment; it does nothing but write a log line.
 */
@Environment(EnvType.CLIENT)
public class SorcerersGraspClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		SorcerersGrasp.LOGGER.info("Sorcerers Grasp Mod Client Initializer loaded.");
		// Your client-side initialization logic goes here, if needed.
		// You can also register client-side renderers or keybinds if you add them later.
	}
}
