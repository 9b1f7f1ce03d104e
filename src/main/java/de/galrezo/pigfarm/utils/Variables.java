/*
 * Global static settings shared by the listeners. Until they are assigned, the fields hold null,
 * false or zero. The drop switches are boxed Boolean, so testing one that is still null throws a
 * NullPointerException.
 */
package de.galrezo.pigfarm.utils;

import java.util.List;

public class Variables {

	public static String prefix;
	public static String spawnPigPermission;
	public static String deSpawnPigPermission;
	public static String killPigAllowPermission;
	public static String killPigDenyPermission;
	/**
	 * Whole seconds, which the respawn listener multiplies by 20 to get ticks.
	 */
	public static int pigRespawnTimeInSeconds;
	/**
	 * Compared with the held item's display name ignoring case, so the capitalisation may differ.
	 */
	public static String pigKillerName;
	public static String pigKillerMaterial;
	public static boolean pigKillerGlow;
	public static List<String> pigKillerLore;
	public static String errorNoPlayer;
	public static String errorMaxPigNumberReached;
	public static String errorPermissionsSpawnPig;
	public static String errorPermissionsDeSpawnPig;
	public static String errorPermissionsKillPigAllowed;
	public static String errorPermissionsKillPigDenied;
	/**
	 * Each line is colour-translated and has %prefix% filled in before it is sent.
	 */
	public static List<String> errorForbiddenToEnableNaturalAndCustomPigDrops;
	public static String successSpawnedPig;
	/**
	 * Must contain %number%, which is replaced with the despawned pig's number.
	 */
	public static String successDeSpawnedPig;
	public static String successGotPigKiller;
	public static Boolean pigDropsNaturalEnabled;
	public static Boolean pigDropsNaturalDropExp;
	public static Boolean pigDropsCustomEnabled;
	public static String pigDropsCustomDropMaterial;
	public static int pigDropsCustomDropQuantity;
	public static Boolean pigDropsCustomDropExp;

}
