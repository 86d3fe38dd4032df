package cz.belbedor.cmdcontroller;

/**
 * 1.11 takes the same JSON as 1.10.
 */
public class JsonMC1_11 extends JsonMC1_10 {
}
