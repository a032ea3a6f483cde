/*
 * Adds extra effects to attacks made with the SorcerersGrasp item held in the main hand. The hook
 * runs before the normal attack code and does not cancel it. For a living target, it launches the
 * target away from the attacker, applies two timed status effects and plays two layered sounds at
 * the target's position.
 */
package lanvonex.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lanvonex.SorcerersGrasp;

@Mixin(class_1657.class)
public class PlayerEntityAttackMixin {

    @Inject(at = @At("HEAD"), method = "attack")
    private void sorcerersGrasp$onAttack(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        class_1799 mainHand = player.method_5998(class_1268.field_5808);

        // Acts only on the non-client side, so the effects are applied once, and only for a living
        // target and the main hand.
        if (mainHand.method_7909() == SorcerersGrasp.SorcerersGrasp_ITEM && target instanceof class_1309
                && !player.method_37908().field_9236) {
            
            class_1309 livingTarget = (class_1309) target;
            
            // 1. 观感：朝远离攻击者的方向击飞并向上弹起
            class_243 direction = target.method_19538().method_1020(player.method_19538()).method_1029();
            // 强度调大到 5.0，高度也相应增加
            class_243 knockback = direction.method_1021(5.0).method_1031(0.0, 1.5, 0.0);
            // A target 3 blocks due east at the same height gives direction (1,0,0) and velocity
            // (5, 1.5, 0), which replaces its current motion.
            livingTarget.method_18799(knockback);
            // Marks the velocity as changed so the new motion is sent to clients.
            livingTarget.field_6037 = true;
            
            // 2. 状态：缓慢 10s
            livingTarget.method_6092(new class_1293(class_1294.field_5909, 200, 4));
            // 3. 状态：虚弱 10s
            livingTarget.method_6092(new class_1293(class_1294.field_5911, 200, 2));
            // 4. 故障：音效故障化 (增加故障感)
            player.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), 
                class_3417.field_14588, class_3419.field_15248, 1.0f, 0.5f);
            // A louder, higher-pitched second layer. Passing null as the player means the attacker
            // hears both sounds too.
            player.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), 
                class_3417.field_14999, class_3419.field_15248, 1.5f, 0.8f);
        }
    }
}
