package lanvonex;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import lanvonex.item.SorcerersGraspItem;

public class SorcerersGrasp implements ModInitializer {
	public static final String MOD_ID = "sorcerers-grasp-engcdwqf";

	// This logger is used to write text to the console and the log file.
	// It is considered best practice to use your mod id as the logger's name.
	// That way, it's clear which mod wrote info, warnings, and errors.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Assigned once in the static block below, so the item is registered when this class loads,
	 * before onInitialize adds it to a group.
	 */
	public static class_1792 SorcerersGrasp_ITEM;

	static {
		class_2960 sorcerersGraspId = class_2960.method_60655(MOD_ID, "lanvonex");
		class_5321<class_1792> sorcerersGraspKey = class_5321.method_29179(class_7924.field_41197, sorcerersGraspId);

		SorcerersGrasp_ITEM = registerItem(sorcerersGraspKey,
				(itemSettings) -> new SorcerersGraspItem(itemSettings.method_7889(1)),
				new class_1792.class_1793().method_63686(sorcerersGraspKey).method_7889(1));
	}

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Sorcerers Grasp Mod!");

		// The listener reads the static field, which the static block filled when the class
		// loaded.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
			entries.method_45421(SorcerersGrasp_ITEM);
		});
	}

	/**
	 * Puts the key on the settings before the factory runs, so the item is built from keyed
	 * settings. It then registers the item under that same key and returns the registered
	 * instance.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		class_1792.class_1793 itemSettings = settings.method_63686(key);
		T item = factory.apply(itemSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
